/*
 * Robolectric tests of the app's launch path. startMain builds SplashActivity, drains the main
 * looper, checks that the splash started MainActivity and is finishing, then builds MainActivity
 * from that same intent, so each test begins where a user would. The tests then check the bottom
 * radio group and which tagged fragment is not hidden. They also check the two-press back rule,
 * and that a ViewModelProvider on a page opened with openPage can create each listed view model
 * type.
 */
package com.rallavia.mfsshby.module.main

import android.os.Looper
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.gartatra.weather.module.weather.WeatherDetailViewModel
import com.hftn.base.base.buyvip.BaseBuyVipViewModel
import com.hftn.base.page.FeedbackViewModel
import com.rallavia.mfsshby.module.compass.CompassFragment
import com.rallavia.mfsshby.module.compass.CompassViewModel
import com.rallavia.mfsshby.module.tools.AddEmergencyContactViewModel
import com.rallavia.mfsshby.module.tools.EarthQuakeViewModel
import com.rallavia.mfsshby.module.tools.FlashLightViewModel
import com.rallavia.mfsshby.module.tools.LevelViewModel
import com.rallavia.mfsshby.module.tools.MagneticViewModel
import com.rallavia.mfsshby.module.tools.SosViewModel
import com.rallavia.mfsshby.module.tools.openPage
import com.rallavia.mfsshby.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Returns the live MainActivity reached through the splash, and fails the test if the splash
     * started anything else or stayed open.
     */
    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the splash's posted work, so its move to the next screen has happened before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // With no ad to show, the splash goes straight on to the main screen and closes.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Building from the splash's own intent hands MainActivity whatever that intent carries.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun startShowsFourTabsWithTheFirstOneSelected() {
        val main = startMain()
        val group = main.binding.radioGroup
        // The group's children are exactly the four tabs, in this order, and each shown fragment's
        // tag equals its tab's text.
        assertEquals(listOf("首页", "天气", "工具", "我的"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text })
        assertTrue((group.getChildAt(0) as RadioButton).isChecked)
        // Tabs switch by hiding fragments rather than removing them, so exactly one fragment may
        // be not hidden at a time.
        val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
        assertEquals(listOf("首页"), shown.map { it.tag })

        (group.getChildAt(2) as RadioButton).isChecked = true
        // Idling lets any transaction posted by the check listener commit before the fragment
        // states are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("工具"), main.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.tag })
        // The first tab's fragment is still in the manager, only hidden.
        assertTrue(main.supportFragmentManager.findFragmentByTag("首页")!!.isHidden)
    }

    @Test
    fun backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        val main = startMain()
        // The page compares wall-clock times, so the test waits for real.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        // At 2.1 s after the first press, the second press counts as a fresh first press, so the
        // page stays. The third press, 1 s later, is within two seconds of the second and finishes
        // the page.
        Thread.sleep(2100)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        Thread.sleep(1000)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theGraphBuildsEveryViewModelItKnows() {
        // The page serves only as the ViewModelStoreOwner, and the provider uses that owner's
        // default factory.
        val (_, page) = openPage(CompassFragment::class.java.name)
        val provider = ViewModelProvider(page)
        val models = listOf(
            AddEmergencyContactViewModel::class.java, BaseBuyVipViewModel::class.java, CompassViewModel::class.java,
            EarthQuakeViewModel::class.java, FeedbackViewModel::class.java, FlashLightViewModel::class.java,
            LevelViewModel::class.java, MagneticViewModel::class.java, SosViewModel::class.java,
            WeatherDetailViewModel::class.java,
        )
        // Several of them take graph-only values (the DAO, the feed API, the account service),
        // which the default factory could not supply.
        models.forEach { assertTrue(it.isInstance(provider[it])) }
    }
}
