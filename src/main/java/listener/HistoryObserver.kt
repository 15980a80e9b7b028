package listener

import android.view.View
import androidx.lifecycle.Observer
import com.gartatra.weather.module.city.SelectCityFragment
import com.hftn.base.base.BaseAdapter

/** Shows the search history, and hides its list while it is empty. */
class HistoryObserver(
    private val adapter: BaseAdapter<String>,
    private val fragment: SelectCityFragment
) : Observer<List<String>?> {
    override fun onChanged(value: List<String>?) {
        adapter.submitList(value)
        fragment.binding.rvHistory.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
