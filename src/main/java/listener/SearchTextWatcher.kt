package listener

import android.text.Editable
import android.text.TextWatcher
import com.gartatra.weather.module.city.SelectCityFragment

/**
 * An edited query is a new search: the button offers "搜索" again, and emptying the field drops
 * the results.
 */
class SearchTextWatcher(private val fragment: SelectCityFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.isSearching.value = false
        if (s.isNullOrEmpty()) fragment.viewModel.searchResult.value = emptyList()
    }
}
