/*
 * Robolectric tests of code shared from com.hftn.base. page() builds FragmentAttachActivity with a
 * fragmentClass name and an optional url extra and returns the resumed activity. The first test
 * gets the activity-scoped BaseBuyVipViewModel from the MineFragment host. It then pushes user
 * values into LiveDataHolder.liveData() and checks that isLogin and isVip follow them. The second
 * test opens the page named by WebActivity with the agreement URL and reads what its WebView
 * loaded.
 */
package com.hftn.base

import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.base.buyvip.BaseBuyVipViewModel
import com.hftn.base.page.PrivacyListActivity
import com.hftn.base.page.WebActivity
import com.hftn.base.util.LiveDataHolder
import com.hftn.commonbase.bean.MemberUserInfo
import com.rallavia.mfsshby.module.main.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MembershipAndWebTest {
    private fun page(fragmentClass: String, url: String? = null) = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", fragmentClass).putExtra("url", url)
    ).setup().get()

    @Test
    fun loggedInAndVipFollowTheUser() {
        // A ViewModelProvider on the activity returns the instance scoped to that host.
        val model = ViewModelProvider(page(MineFragment::class.java.name))[BaseBuyVipViewModel::class.java]
        // Empty forever-observers make both LiveData active before their values are read.
        model.isLogin.observeForever {}
        model.isVip.observeForever {}
        // The sign-in stand-in answers that no one is signed in.
        assertEquals(listOf(false, false), listOf(model.isLogin.value, model.isVip.value))
        // A user with a nickname but without isVip counts as signed in but not a member.
        LiveDataHolder.liveData().value = MemberUserInfo(nickname = "user")
        assertEquals(listOf(true, false), listOf(model.isLogin.value, model.isVip.value))
        LiveDataHolder.liveData().value = MemberUserInfo(nickname = "vip", isVip = true, memberExpireTimeInLong = -1L)
        assertEquals(listOf(true, true), listOf(model.isLogin.value, model.isVip.value))
        // Setting null returns both flags to false.
        LiveDataHolder.liveData().value = null
        assertEquals(listOf(false, false), listOf(model.isLogin.value, model.isVip.value))
    }

    @Test
    fun theWebPageShowsItsUrl() {
        val activity = page(WebActivity::class.java.name, PrivacyListActivity.AGREEMENT)
        // The fragment's root view is the WebView itself.
        val web = activity.supportFragmentManager.fragments.single().requireView() as WebView
        assertEquals(PrivacyListActivity.AGREEMENT, shadowOf(web).lastLoadedUrl)
    }
}
