package com.gartatra.weather.module.weather

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.gartatra.weather.data.bean.DayWeather
import com.gartatra.weather.data.bean.WeatherCity
import com.gartatra.weather.databinding.ItemDayWeatherBinding
import com.gartatra.weather.module.city.SelectCityFragment
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.module.main.MainActivity
import json.GsonHolder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.EncryptedPreferences
import stubs.server.WeatherApiStandIn
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Runs after every test, so the next start() serves its own file.
     */
    @After
    fun stopServer() = WeatherApiStandIn.stop()

    /** AndroidViewModelFactory keeps the first test's application in a static; each test has its own. */
    @Before
    fun forgetOldApplication() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .run { isAccessible = true; set(null, null) }

    /** The weather tab of the started app (tab 1), with [cities] saved; with none, nothing is saved. */
    private fun open(data: String, vararg cities: WeatherCity): WeatherFragment {
        // The path is relative to the directory the tests run from.
        WeatherApiStandIn.start(File("src/test/resources/stand-in/$data"))
        // Without cities nothing is written, so the fragment falls back to its default city.
        if (cities.isNotEmpty()) EncryptedPreferences.getPreferences(app).edit().putString("W_CITY", GsonHolder.gson.toJson(cities.toList())).commit()
        // setup() brings the activity to resumed. Checking the second radio button then switches
        // tabs, and idling commits the fragment transaction.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        (main.get().binding.radioGroup.getChildAt(1) as RadioButton).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by its tag and returned only after its first load has finished.
        return (main.get().supportFragmentManager.findFragmentByTag("天气") as WeatherFragment).also(::awaitLoad)
    }

    /** The answers come on OkHttp's threads. */
    private fun awaitLoad(page: WeatherFragment) {
        // The loop stops once the value is false or null. It has no time limit, so a load that
        // never ends blocks the test.
        while (page.viewModel.loadingLiveData.value == true) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The first child of the ViewPager2 is its inner RecyclerView. The cast fails if the current
     * item has no bound holder yet.
     */
    private fun shownCard(page: WeatherFragment) = (page.binding.vpTopWeather.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(page.binding.vpTopWeather.currentItem) as WeatherTopCardAdapter.TopCardViewHolder

    /**
     * Collects TextView texts depth-first, in child order. Visibility is not checked, so hidden
     * views are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadFillsTheCardOfEveryCity() {
        val page = open("weather.json", WeatherCity("北京", "101010100"), WeatherCity("上海", "101020100", selected = true))
        // Destructuring relies on the states following the saved city order.
        val (beijing, shanghai) = page.topCardAdapter.states
        assertEquals(listOf("现在", "13:00", "14:00", "15:00", "16:00"), beijing.hourlyWeather.map { it.label })
        assertEquals(listOf("26", "26", "27", "27", "26"), shanghai.hourlyWeather.map { it.temp })
        assertEquals(listOf(5, 5), listOf(beijing.dailyWeather.size, shanghai.dailyWeather.size))
        // Each city has six index cards, in this fixed order.
        assertEquals(listOf("炎热", "较适宜", "很强", "适宜", "南风 3级", "峨眉月"), beijing.indexCards.map { it.level })
        assertEquals("舒适", shanghai.indexCards[0].level)
        // Advice is cut to 30 characters.
        assertEquals("天气炎热，建议着短衫、短裙、短裤、薄型T恤衫等清凉夏季服装，", beijing.indexCards[0].advice)

        // The saved selection is the card shown; its daily rows join day and night weather.
        assertEquals(1, page.binding.vpTopWeather.currentItem)
        // The card shown is the one at currentItem 1, the saved selection.
        val card = shownCard(page).binding
        assertEquals(listOf("上海", "26°"), listOf(card.tvCityName.text, card.tvTemp.text).map { it.toString() })
        // The second daily row is checked. drop(1) removes the day label, leaving the date, the
        // joined day/night weather and the low-high range.
        assertEquals(listOf("06-02", "小雨转中雨", "22°-27°"), texts(card.rvDaily.getChildAt(1)).drop(1))
    }

    @Test
    fun aFailedSectionLeavesOnlyThatSectionEmpty() {
        // In weather-partial.json some sections are missing. Daily and today's forecast stay empty
        // or null, while now and hourly are filled. Index cards without data fall back to "--" and
        // the default advice. Because some sections loaded, no toast appears.
        val page = open("weather-partial.json", WeatherCity("广州", "101280101"))
        val state = page.topCardAdapter.states.single()
        assertTrue(state.dailyWeather.isEmpty())
        assertNull(state.todayForecast)
        assertEquals("30", state.nowWeather!!.temp)
        assertEquals(5, state.hourlyWeather.size)
        assertEquals(listOf("炎热" to "暂无建议", "较不宜" to "有降水，推荐您在室内进行低强度运动。", "--" to "暂无建议"),
            state.indexCards.take(3).map { it.level to it.advice })
        assertEquals("--" to "暂无月相数据", state.indexCards[5].let { it.level to it.advice })
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun everySectionFailingShowsTheToast() {
        // With weather.json and this city, hourly is empty and the failure toast is shown.
        val page = open("weather.json", WeatherCity("深圳", "101280601"))
        assertTrue(page.topCardAdapter.states.single().hourlyWeather.isEmpty())
        assertEquals("天气数据加载失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Matches views whose text contains the given string and requires exactly one.
     */
    private fun withText(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /**
     * Searches the whole window, so controls outside the fragment's own view are also found.
     */
    private fun clickText(activity: Activity, text: String) {
        withText(activity.window.decorView, text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCityNameLeadsThroughCityManagementAndSelectionToANewCityThatTheTabThenShows() {
        // Nothing saved: the default city.
        val page = open("weather.json")
        // With nothing saved, the default city 北京 is shown at 31°.
        assertEquals(listOf("北京", "31°"), shownCard(page).binding.let { listOf(it.tvCityName.text, it.tvTemp.text) }.map { it.toString() })

        shownCard(page).binding.tvCityName.performClick()
        // Robolectric only records started activities. The test therefore builds the management
        // screen itself from the recorded intent.
        val manage = Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        clickText(manage, "添加城市")
        // Adding asks for a result. That request is built into the selection screen, and the
        // selection's own result code and intent are passed back by hand.
        val request = shadowOf(manage).nextStartedActivityForResult.intent
        val select = Robolectric.buildActivity(FragmentAttachActivity::class.java, request).setup().get()
        // The second hot city, 上海.
        (select.supportFragmentManager.fragments.single() as SelectCityFragment).binding.rvHotCity.getChildAt(1).performClick()
        shadowOf(manage).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Closing finishes the management screen, so control returns to the main activity.
        clickText(manage, "关闭")
        assertTrue(manage.isFinishing)

        // Back in front, the tab loads both cities.
        main.pause().resume()
        awaitLoad(page)
        assertEquals(listOf("北京" to "31", "上海" to "26"), page.topCardAdapter.states.map { it.city.name to it.nowWeather?.temp })

        // The temperature opens the trend of the card shown.
        page.binding.vpTopWeather.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        shownCard(page).binding.tvTemp.performClick()
        // Clicking the temperature starts the trend screen, which is built the same way as the
        // management screen.
        val trend = Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val detail = trend.supportFragmentManager.fragments.single() as WeatherDetailFragment
        // The trend loads off the main thread and is polled without a time limit, in the same way
        // as awaitLoad.
        while (detail.binding.viewModel!!.trend.value == null) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The texts read in order are the city name, the title, and one line per hour for six
        // hours.
        assertEquals(listOf("上海", "今日气温趋势", "13:00  26°  多云\n14:00  27°  阴\n15:00  27°  阴\n16:00  26°  小雨\n17:00  25°  小雨\n18:00  24°  阴"),
            texts(detail.binding.root))
    }

    @Test
    fun todaysRowIsLabelledAndHighlighted() {
        // Inflates a single day row without a parent. executePendingBindings applies the binding
        // at once instead of waiting for the next frame.
        val row = ItemDayWeatherBinding.inflate(LayoutInflater.from(app), null, false)
        row.setItem(DayWeather(LocalDate.now().toString(), "多云转晴", "30", "20", "南风", "3"))
        row.executePendingBindings()
        // Worked case: for today's date the label becomes "今天". The date shows as MM-dd, which is
        // substring(5) of the ISO yyyy-MM-dd form. Given high 30 and low 20, the range reads
        // "20°-30°".
        assertEquals(listOf("今天", LocalDate.now().toString().substring(5), "多云转晴", "20°-30°"), texts(row.root))
        assertEquals(Color.parseColor("#0119FF"), (withText(row.root, "今天") as TextView).currentTextColor)
    }
}
