package listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.gartatra.weather.module.city.SelectCityFragment

/** The keyboard's search key searches, as the search button does; it never cancels a search. */
class EditorActionListener(private val fragment: SelectCityFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        if (fragment.viewModel.isSearching.value != true) fragment.onSearchClick(view)
        return true
    }
}
