/*
 * Each emitted city list goes straight to the adapter of the fragment's rvCity view.
 */
package listener

import androidx.lifecycle.Observer
import com.gartatra.weather.data.bean.City
import com.gartatra.weather.module.city.SelectCityFragment
import com.hftn.base.base.BaseAdapter

/** Shows the search results in the page's city list. */
class CityObserver(private val fragment: SelectCityFragment) : Observer<List<City>> {
    /**
     * Unchecked cast: the adapter must be a BaseAdapter, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<City>?) {
        (fragment.binding.rvCity.adapter as BaseAdapter<City>).submitList(value)
    }
}
