package com.gartatra.weather.module.weather

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.weather.data.bean.WeatherCity
import com.hftn.base.base.FragmentAttachActivity
import json.GsonHolder
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<FragmentAttachActivity>

    /** AndroidViewModelFactory keeps the first test's application in a static; each test has its own. */
    @Before
    fun forgetOldApplication() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .run { isAccessible = true; set(null, null) }

    @After
    fun stopServer() = WeatherApiStandIn.stop()

    private fun open(data: String, vararg cities: WeatherCity): WeatherFragment {
        WeatherApiStandIn.start(File("src/test/resources/stand-in/$data"))
        EncryptedPreferences.getPreferences(app).edit().putString("W_CITY", GsonHolder.gson.toJson(cities.toList())).commit()
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", WeatherFragment::class.java.name)
        controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
        return (controller.get().supportFragmentManager.fragments.single() as WeatherFragment).also(::awaitLoad)
    }

    /** The answers come on OkHttp's threads. */
    private fun awaitLoad(page: WeatherFragment) {
        while (page.viewModel.loadingLiveData.value == true) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun shownCard(page: WeatherFragment) = (page.binding.vpTopWeather.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(page.binding.vpTopWeather.currentItem) as WeatherTopCardAdapter.TopCardViewHolder

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadFillsTheCardOfEveryCity() {
        val page = open("weather.json", WeatherCity("北京", "101010100"), WeatherCity("上海", "101020100", selected = true))
        val (beijing, shanghai) = page.topCardAdapter.states
        assertEquals(listOf("现在", "13:00", "14:00", "15:00", "16:00"), beijing.hourlyWeather.map { it.label })
        assertEquals(listOf("26", "26", "27", "27", "26"), shanghai.hourlyWeather.map { it.temp })
        assertEquals(listOf(5, 5), listOf(beijing.dailyWeather.size, shanghai.dailyWeather.size))
        assertEquals(listOf("炎热", "较适宜", "很强", "适宜", "南风 3级", "峨眉月"), beijing.indexCards.map { it.level })
        assertEquals("舒适", shanghai.indexCards[0].level)
        // Advice is cut to 30 characters.
        assertEquals("天气炎热，建议着短衫、短裙、短裤、薄型T恤衫等清凉夏季服装，", beijing.indexCards[0].advice)

        // The saved selection is the card shown; its daily rows join day and night weather.
        assertEquals(1, page.binding.vpTopWeather.currentItem)
        val card = shownCard(page).binding
        assertEquals(listOf("上海", "26°"), listOf(card.tvCityName.text, card.tvTemp.text).map { it.toString() })
        assertEquals(listOf("06-02", "小雨转中雨", "22°-27°"), texts(card.rvDaily.getChildAt(1)).drop(1))
    }

    @Test
    fun aFailedSectionLeavesOnlyThatSectionEmpty() {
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
        val page = open("weather.json", WeatherCity("深圳", "101280601"))
        assertTrue(page.topCardAdapter.states.single().hourlyWeather.isEmpty())
        assertEquals("天气数据加载失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCityNameOpensCityManagementWhoseChangesShowOnReturnAndTheTemperatureOpensTheTrend() {
        val page = open("weather.json", WeatherCity("北京", "101010100", selected = true))
        val card = shownCard(page).binding
        card.tvCityName.performClick()
        val activity = shadowOf(page.requireActivity())
        assertEquals("com.gartatra.weather.module.weather.CityManageFragment", activity.nextStartedActivity.getStringExtra("fragmentClass"))
        // Back in front, the tab shows the cities as management left them.
        EncryptedPreferences.getPreferences(app).edit().putString("W_CITY", GsonHolder.gson.toJson(listOf(WeatherCity("上海", "101020100")))).commit()
        controller.pause().resume()
        awaitLoad(page)
        assertEquals("上海", shownCard(page).binding.tvCityName.text.toString())

        card.tvTemp.performClick()
        val trend = Robolectric.buildActivity(FragmentAttachActivity::class.java, activity.nextStartedActivity).setup().get()
        val detail = trend.supportFragmentManager.fragments.single() as WeatherDetailFragment
        while (detail.binding.viewModel!!.trend.value == null) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("上海", "今日气温趋势", "13:00  26°  多云\n14:00  27°  阴\n15:00  27°  阴\n16:00  26°  小雨\n17:00  25°  小雨\n18:00  24°  阴"),
            texts(detail.binding.root))
    }
}
