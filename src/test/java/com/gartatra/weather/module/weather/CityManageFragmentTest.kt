/*
 * Robolectric tests for CityManageFragment. open() first writes the given cities under "W_CITY" as
 * Gson JSON, then opens the fragment in FragmentAttachActivity. Every check compares the names in
 * rvWCity with the list read back through ActivityInitializer.getSavedCities, where the selected
 * city is marked with "*". This shows both the displayed list and the stored list after each
 * action. Row actions are clicks on buttons inside a row, each followed by idling the main looper.
 */
package com.gartatra.weather.module.weather

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.WeatherCity
import com.hftn.base.base.FragmentAttachActivity
import json.GsonHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.EncryptedPreferences
import startup.ActivityInitializer

@RunWith(RobolectricTestRunner::class)
class CityManageFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var page: CityManageFragment

    /** AndroidViewModelFactory keeps the first test's application in a static; each test has its own. */
    @Before
    fun forgetOldApplication() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .run { isAccessible = true; set(null, null) }

    private fun open(vararg cities: WeatherCity) {
        // commit() writes synchronously, so the list is stored before the fragment reads it. With
        // no arguments this stores an empty JSON array.
        EncryptedPreferences.getPreferences(app).edit().putString("W_CITY", GsonHolder.gson.toJson(cities.toList())).commit()
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", CityManageFragment::class.java.name)
        page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as CityManageFragment
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks up the button by id inside the row at child position row. This is only valid for rows
     * that are laid out.
     */
    private fun clickRow(row: Int, id: Int) = click(page.binding.rvWCity.getChildAt(row).findViewById(id))

    /** The cities shown and the ones saved, as "name" or "name*" for the selected one. */
    private fun shown() = page.binding.rvWCity.let { list ->
        (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    } to ActivityInitializer.getSavedCities(app).map { it.name + if (it.selected) "*" else "" }

    @Test
    fun topSelectsACityAndMovesItFirst() {
        open(WeatherCity("北京", "101010100", true), WeatherCity("上海", "101020100"), WeatherCity("广州", "101280101"))
        // Worked trace: 北京 (selected), 上海, 广州. Topping row 2 moves 广州 to the front and makes it
        // the only selected city; the other two keep their order.
        clickRow(2, R.id.btn_top)
        assertEquals(listOf("广州", "北京", "上海") to listOf("广州*", "北京", "上海"), shown())
    }

    @Test
    fun deletingTheSelectedCitySelectsTheFirstAndTheLastCityIsKept() {
        open(WeatherCity("北京", "101010100", true), WeatherCity("上海", "101020100"))
        // Deleting the selected first city leaves 上海, and it becomes the selected one.
        clickRow(0, R.id.btn_delete)
        assertEquals(listOf("上海") to listOf("上海*"), shown())

        // Deleting the only remaining city is refused with a toast, and both the shown and the
        // saved lists stay unchanged.
        clickRow(0, R.id.btn_delete)
        assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("上海") to listOf("上海*"), shown())
    }

    @Test
    fun aCityFromCitySelectionIsAddedOnceAndSaved() {
        open()
        // Nothing saved yet: the default city is listed.
        assertEquals("北京", shown().first.single())
        // The add control is located by its visible text and must match exactly once.
        val add = ArrayList<View>().also { page.binding.root.findViewsWithText(it, "添加城市", View.FIND_VIEWS_WITH_TEXT) }.single()
        // Clicks add and takes the intent started for a result, checking that it opens
        // SelectCityFragment. It then answers with RESULT_OK, a name and a code, as that fragment
        // returns them, and idles so the result is handled.
        fun addFromSelection(name: String, code: String) {
            click(add)
            val activity = shadowOf(page.requireActivity())
            val request = activity.nextStartedActivityForResult.intent
            assertEquals("com.gartatra.weather.module.city.SelectCityFragment", request.getStringExtra("fragmentClass"))
            activity.receiveResult(request, Activity.RESULT_OK,
                Intent().putExtra("INTENT_SELECT_CITY", name).putExtra("INTENT_SELECT_CITY_CODE", code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        addFromSelection("杭州", "101210101")
        // A newly added city is appended at the end without being selected.
        assertEquals(listOf("北京", "杭州") to listOf("北京*", "杭州"), shown())

        // Adding a city that is already listed only shows the toast; no duplicate is added to the
        // shown or saved list.
        addFromSelection("北京", "101010100")
        assertEquals("城市已添加", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("北京", "杭州") to listOf("北京*", "杭州"), shown())
    }
}
