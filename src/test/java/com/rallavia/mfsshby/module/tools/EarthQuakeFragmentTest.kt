/*
 * Robolectric tests of the earthquake list page. open starts EarthquakeFeedStandIn on a JSON file,
 * hosts EarthQuakeFragment in FragmentAttachActivity and keeps its controller in host for later
 * lifecycle steps and permission answers; stopFeed shuts the feed after every test. The feed
 * answers off the main thread, so awaitLoad polls the main looper until earthquakes has entries.
 * The tests read the adapter's items, the banner and row texts, the magnitude filters, the
 * location hint with its distance text, and the empty state when the feed yields nothing.
 */
package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hftn.base.base.BaseAdapter
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.data.net.EarthquakeItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.EarthquakeFeedStandIn
import java.io.File
import util.AppHelpers

@RunWith(RobolectricTestRunner::class)
class EarthQuakeFragmentTest {
    @After
    fun stopFeed() = EarthquakeFeedStandIn.stop()

    private lateinit var host: ActivityController<FragmentAttachActivity>

    /**
     * The feed must be running before the page is built, since the page requests it while being
     * set up.
     */
    private fun open(feed: String): EarthQuakeFragment {
        EarthquakeFeedStandIn.start(File(feed))
        val intent = Intent(AppHelpers.application(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", EarthQuakeFragment::class.java.name)
        host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
        return host.get().supportFragmentManager.fragments.single() as EarthQuakeFragment
    }

    /** The feed answers on another thread: idle the main looper until the page has drawn it. */
    private fun awaitLoad(page: EarthQuakeFragment) {
        // Up to 100 rounds of 50 ms, about 5 s. On timeout it returns silently and leaves the
        // assertions to fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.earthquakes.isNotEmpty()) return
            Thread.sleep(50)
        }
    }

    private fun rows(page: EarthQuakeFragment): List<EarthquakeItem> {
        // Reads the adapter's data rather than its views, so rows not laid out still count.
        val adapter = page.binding.rvEarthquake.adapter as BaseAdapter<EarthquakeItem>
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    /**
     * Collects each TextView's text depth first, in child order, so the banner and a row compare
     * as plain lists.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun feedIsListedWithCountAndNewestBannerAndFilteredByMagnitude() {
        val page = open("src/test/resources/stand-in/earthquakes.json")
        awaitLoad(page)
        assertEquals(listOf("北京市海淀区", "河北唐山", "四川甘孜州泸定县"), rows(page).map { it.displayLocation })
        assertEquals("共3条", page.binding.tvCount.text)
        val newest = listOf("北京市海淀区", "3.2", "12-03 08:05 · 烈度3 · 深度8km")
        assertEquals(newest, texts(page.binding.root.findViewById(R.id.latest_earthquake)))
        // Measured and laid out at 1080×1920 so position 0 gets a view holder.
        page.binding.rvEarthquake.measure(0, 0)
        page.binding.rvEarthquake.layout(0, 0, 1080, 1920)
        assertEquals(newest, texts(page.binding.rvEarthquake.findViewHolderForAdapterPosition(0)!!.itemView))

        // This filter keeps 4.5 and 6.0 and drops 3.2, so its bound is inclusive.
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
    fun theHintAsksForLocationAndAFixGivesTheDistances() {
        val page = open("src/test/resources/stand-in/earthquakes.json")
        awaitLoad(page)
        val hint = page.binding.locationPermissionHint
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("12-03 08:05 · 烈度3 · 深度8km", rows(page)[0].detailText)

        hint.performClick()
        // Granting hides the hint. The fix then adds a distance to each row's detail text: 588 m
        // for the first row and 1734 km for the third.
        answerLocationRequest(host.get(), granted = true)
        assertEquals(View.GONE, hint.visibility)
        deliverFix(39.9642, 116.3042)
        val details = rows(page).map { it.detailText }
        assertEquals("12-03 08:05 · 烈度3 · 深度8km · 距您588m", details[0])
        assertEquals("11-30 02:15 · 烈度8 · 深度12km · 距您1734km", details[2])

        // Permission withdrawn while away: back on the page the hint returns and the distances go.
        shadowOf(AppHelpers.application()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Resuming makes the page recheck the permission.
        host.pause().resume()
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("12-03 08:05 · 烈度3 · 深度8km", rows(page)[0].detailText)
    }

    @Test
    fun feedFailureLeavesTheListEmpty() {
        val page = open("src/test/resources/stand-in/no-feed.json")
        // This feed yields no entries, so nothing signals a load and the looper is idled for a
        // fixed 20 × 50 ms instead.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(0, rows(page).size)
        assertEquals("共0条", page.binding.tvCount.text)
    }
}
