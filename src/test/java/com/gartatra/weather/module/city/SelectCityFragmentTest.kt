/*
 * Robolectric tests for SelectCityFragment, hosted in FragmentAttachActivity, which is told which
 * fragment to show by the "fragmentClass" extra. open() runs before each test. It clears the
 * factory's static and then builds a fresh host, so each test's view model belongs to its own
 * application. The tests act through the fragment's binding by typing into etCity and clicking
 * tvSearch. They then check three things: the lists the fragment shows, the view model's history
 * LiveData, and the "city_search_history" preferences. search() idles the main looper after
 * setting the text and again after the click, so posted work has run before anything is asserted.
 */
package com.gartatra.weather.module.city

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hftn.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectCityFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var page: SelectCityFragment

    /** AndroidViewModelFactory keeps the first test's application in a static; each test has its own. */
    @Before
    fun open() {
        // This must run before buildActivity; otherwise the view model is created against the
        // application cached by an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", SelectCityFragment::class.java.name)
        // setup() takes the host through create, start and resume. single() fails the test unless
        // exactly one fragment is attached.
        page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as SelectCityFragment
    }

    /**
     * Runs every task already due on the main looper, so list updates and toasts posted by clicks
     * are visible to the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun search(text: String) {
        page.binding.etCity.setText(text)
        idle()
        page.binding.tvSearch.performClick()
        idle()
    }

    /**
     * Returns null when nothing was ever written, which lets the tests tell "never saved" apart
     * from an empty saved string.
     */
    private fun savedHistory() = app.getSharedPreferences("city_search_history", 0).getString("history", null)

    /**
     * Reads the first child of each attached row as a TextView. Only rows the RecyclerView has
     * laid out count, not the adapter's full size.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    @Test
    fun anEmptySearchIsRefused() {
        search("")
        // An empty query only shows the toast and leaves the history empty.
        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), page.viewModel.history.value)
    }

    @Test
    fun aSearchListsTheCitiesNamedSoAndTheButtonThenClears() {
        search("州")
        // The query "州" matches six cities, listed in this order. The button's label then changes
        // to cancel, and the query is recorded.
        assertEquals(listOf("兰州", "郑州", "苏州", "杭州", "福州", "广州"), names(page.binding.rvCity))
        assertEquals("取消", page.binding.tvSearch.text.toString())
        assertEquals(listOf("州"), page.viewModel.history.value)

        // A second click on the same button acts as cancel: the field is cleared, the label goes
        // back and the result list is hidden.
        page.binding.tvSearch.performClick()
        idle()
        assertEquals("", page.binding.etCity.text.toString())
        assertEquals("搜索", page.binding.tvSearch.text.toString())
        assertEquals(View.GONE, page.binding.rvCity.visibility)
    }

    @Test
    fun historyIsNewestFirstAtMostNineAndCleared() {
        (1..10).forEach { search("城$it") }
        // Worked trace: ten searches give 城10 down to 城1, newest first. The cap of nine drops 城1.
        // Searching 城5 again moves it to the front instead of adding a copy, which leaves 城4 to 城2
        // at the tail.
        search("城5")
        val expected = listOf("城5", "城10", "城9", "城8", "城7", "城6", "城4", "城3", "城2")
        assertEquals(expected, page.viewModel.history.value)
        // The history is saved as one comma-joined string, in the same order.
        assertEquals(expected.joinToString(","), savedHistory())

        // Cancelling the search shows the history again.
        page.binding.tvSearch.performClick()
        idle()
        // The clear control is found by its text. single() fails if anything other than exactly
        // one view matches.
        val clear = ArrayList<View>().also { page.binding.root.findViewsWithText(it, "清除", View.FIND_VIEWS_WITH_TEXT) }.single()
        clear.performClick()
        idle()
        assertEquals(emptyList<String>(), page.viewModel.history.value)
        // After clearing, the saved value is an empty string, not a missing key.
        assertEquals("", savedHistory())
        assertEquals(View.GONE, page.binding.rvHistory.visibility)
    }

    @Test
    fun aTappedCityIsRecordedAndReturned() {
        assertEquals(page.viewModel.hotCities, names(page.binding.rvHotCity))
        // Tapping the second hot city finishes the host with RESULT_OK. The result carries flag 0,
        // the name and the city code, and the history becomes just that name.
        page.binding.rvHotCity.getChildAt(1).performClick()
        val activity = page.requireActivity()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(listOf(0, "上海", "101020100"), listOf(result.getIntExtra("INTENT_SELECT_FLAG", -1),
            result.getStringExtra("INTENT_SELECT_CITY"), result.getStringExtra("INTENT_SELECT_CITY_CODE")))
        assertEquals("上海", savedHistory())
    }
}
