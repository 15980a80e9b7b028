/*
 * Robolectric tests of the mine tab's menu. openMine starts MainActivity, checks the fourth radio
 * button and returns the MineFragment's root, so its list items can be clicked by index. Each
 * click first advances the system clock by a second, so the 300 ms double-tap guard never blocks
 * it, then reads the next started activity. Pages open inside FragmentAttachActivity with the
 * target class in the fragmentClass extra, so open rebuilds that host from a captured intent to
 * test the feedback and contact pages themselves.
 */
package com.rallavia.mfsshby.module.main

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hfarl.widget.view.ListMenuItem
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.page.CustomerServiceActivity
import com.hftn.base.page.FeedbackActivity
import com.hftn.base.page.PrivacyListActivity
import com.hftn.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Starts the host from an intent captured from a menu click, so the page that intent names
     * really runs.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()

    /** The mine tab of the main screen, as a user reaches it. */
    private fun openMine(): Pair<MainActivity, ViewGroup> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding.radioGroup.getChildAt(3) as RadioButton).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by its tab's tag, and the returned root's children are the menu
        // items in display order.
        return main to (main.supportFragmentManager.findFragmentByTag("我的") as MineFragment).binding.root as ViewGroup
    }

    private fun FragmentActivity.click(items: ViewGroup, index: Int): Intent? {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        items.getChildAt(index).performClick()
        // Null when the click started nothing.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachItemOpensItsPageAndCheckVersionNothing() {
        val (activity, items) = openMine()
        assertEquals(listOf("意见反馈", "联系我们", "隐私政策", "用户协议", "检查版本"),
            (0 until 5).map { (items.getChildAt(it) as ListMenuItem).title.toString() })

        val feedback = activity.click(items, 0)!!
        assertEquals(FragmentAttachActivity::class.java.name, feedback.component!!.className)
        assertEquals(FeedbackActivity::class.java.name, feedback.getStringExtra("fragmentClass"))
        assertEquals(CustomerServiceActivity::class.java.name, activity.click(items, 1)!!.getStringExtra("fragmentClass"))
        // Both policy items open the same WebActivity page and differ only in their url extra.
        for ((index, url) in listOf(2 to PrivacyListActivity.PRIVACY, 3 to PrivacyListActivity.AGREEMENT)) {
            val web = activity.click(items, index)!!
            assertEquals("com.hftn.base.page.WebActivity", web.getStringExtra("fragmentClass"))
            assertEquals(url, web.getStringExtra("url"))
        }
        // The check-version item starts no activity at all.
        assertNull(activity.click(items, 4))
    }

    @Test
    fun aSecondTapWithin300MsOpensNothing() {
        val (activity, items) = openMine()
        assertNotNull(activity.click(items, 0))
        // 200 ms after the first tap is inside the 300 ms window, so the second tap is ignored.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        items.getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndClosesTheDoneOne() {
        val (mine, items) = openMine()
        // Opens the feedback page from the very intent the menu item produced.
        val activity = open(mine.click(items, 0)!!)
        val submit = activity.findViewById<TextView>(R.id.feedback_submit)
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty submit only shows the toast and leaves the page open.
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.feedback_content).setText("好用")
        submit.performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Non-empty text is thanked and closes the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactUsShowsItsTextAndBackCloses() {
        val (mine, items) = openMine()
        val activity = open(mine.click(items, 1)!!)
        // Lets the host's fragment transaction finish, so its single fragment has a view.
        shadowOf(Looper.getMainLooper()).idle()
        val text = activity.supportFragmentManager.fragments.single().requireView() as TextView
        assertEquals(activity.getString(R.string.customer_service_content), text.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
