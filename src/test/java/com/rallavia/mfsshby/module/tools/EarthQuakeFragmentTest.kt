package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bumptech.glide.e
import com.hftn.base.base.BaseAdapter
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.data.net.EarthquakeItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EarthquakeFeedStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EarthQuakeFragmentTest {
    @After
    fun stopFeed() = EarthquakeFeedStandIn.stop()

    private fun open(feed: String): EarthQuakeFragment {
        EarthquakeFeedStandIn.start(File(feed))
        val intent = Intent(e.g(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", EarthQuakeFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.single() as EarthQuakeFragment
    }

    /** The feed answers on another thread: idle the main looper until the page has drawn it. */
    private fun awaitLoad(page: EarthQuakeFragment) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.earthquakes.isNotEmpty()) return
            Thread.sleep(50)
        }
    }

    private fun rows(page: EarthQuakeFragment): List<EarthquakeItem> {
        val adapter = page.binding.rvEarthquake.adapter as BaseAdapter<EarthquakeItem>
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    @Test
    fun feedIsListedWithCountAndNewestBannerAndFilteredByMagnitude() {
        val page = open("src/test/resources/stand-in/earthquakes.json")
        awaitLoad(page)
        assertEquals(listOf("北京市海淀区", "河北唐山", "四川甘孜州泸定县"), rows(page).map { it.displayLocation })
        assertEquals("共3条", page.binding.tvCount.text)
        assertEquals("北京市海淀区", page.binding.latest!!.displayLocation)

        page.binding.filterM45.performClick()
        assertEquals(listOf("4.5", "6.0"), rows(page).map { it.magnitude })
        assertEquals("共2条", page.binding.tvCount.text)
        page.binding.filterM60.performClick()
        assertEquals(listOf("6.0"), rows(page).map { it.magnitude })
        // The banner keeps the newest entry whatever the filter.
        assertEquals("北京市海淀区", page.binding.latest!!.displayLocation)
        page.binding.filterAll.performClick()
        assertEquals(3, rows(page).size)
    }

    @Test
    fun distancesFollowTheLocationPermission() {
        val page = open("src/test/resources/stand-in/earthquakes.json")
        awaitLoad(page)
        assertEquals(View.VISIBLE, page.binding.locationPermissionHint.visibility)

        shadowOf(e.g()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        page.onResume()
        assertEquals(View.GONE, page.binding.locationPermissionHint.visibility)
        page.viewModel.resultLiveData.value = Location(latitude = 39.9642, longitude = 116.3042)
        val details = rows(page).map { it.detailText }
        assertEquals("12-03 08:05 · 烈度3 · 深度8km · 距您588m", details[0])
        assertEquals("11-30 02:15 · 烈度8 · 深度12km · 距您1734km", details[2])
    }

    @Test
    fun feedFailureLeavesTheListEmpty() {
        val page = open("src/test/resources/stand-in/no-feed.json")
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(0, rows(page).size)
        assertEquals("共0条", page.binding.tvCount.text)
    }
}
