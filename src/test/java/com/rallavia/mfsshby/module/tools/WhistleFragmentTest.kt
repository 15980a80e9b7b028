/*
 * Tests the whistle page. A custom MediaPlayer shadow keeps playback parameters so the pitch can
 * be read back. The page is built once per test instance, with the tone's media info registered
 * beforehand, and helpers read texts, backgrounds and the selected mode tab. Continuous mode loops
 * one player whose pitch is the chosen frequency over the tone's 3000 Hz. Intermittent and alarm
 * modes play non-looping tones, a new player for each, and the main looper is idled to reach the
 * next one.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.hftn.base.base.FragmentAttachActivity
import com.rallavia.mfsshby.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Robolectric's MediaPlayer keeps no playback parameters; this one keeps the last set. */
@Implements(MediaPlayer::class)
class ShadowPitchMediaPlayer : ShadowMediaPlayer() {
    /**
     * Starts as a default PlaybackParams, which getPlaybackParams returns until the page sets one.
     */
    private var params = PlaybackParams()

    @Implementation
    fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPitchMediaPlayer::class])
class WhistleFragmentTest {
    /**
     * Declared before the init block and the page, so both can use it; Kotlin runs property
     * initialisers and init blocks in source order.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before page below is built, so the media info is registered by the time the page
     * creates its player.
     */
    init {
        // The running wave keeps frames coming; frames then wait for the clock instead of moving
        // it, or an idle looper would never be reached.
        ShadowChoreographer.setPaused(true)
        // The one-second tone of raw/whistle, as the player sees it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.whistle}"),
            ShadowMediaPlayer.MediaInfo(1_000, 0)
        )
    }

    private val page: FragmentAttachActivity = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", WhistleFragment::class.java.name)
    ).setup().get()
    private val fragment = page.supportFragmentManager.fragments.single() as WhistleFragment

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = page.findViewById<View>(id).performClick()

    /**
     * Drawables from one resource share a constant state, so comparing them tells which drawable
     * the background came from.
     */
    private fun shows(id: Int, drawable: Int) =
        page.findViewById<View>(id).background.constantState == app.getDrawable(drawable)!!.constantState

    /**
     * A tab counts as selected when its text is black; the tests expect exactly one.
     */
    private fun selectedTabs() = listOf(R.id.tab_continuous, R.id.tab_intermittent, R.id.tab_alarm)
        .filter { page.findViewById<TextView>(it).currentTextColor == app.getColor(R.color.black) }

    @Test
    fun continuousWhistlePlaysAtTheChosenFrequencyUntilStopped() {
        assertEquals("点击开始鸣笛", text(R.id.whistle_status))
        assertEquals("3000", text(R.id.frequency_value))
        assertEquals(0, page.findViewById<SeekBar>(R.id.frequency_seek_bar).progress)
        assertEquals(listOf(R.id.tab_continuous), selectedTabs())
        // Traced: progress 0 shows 3000 and 12 shows 3600, fitting 3000 plus 50 Hz per step, which
        // gives 8000 at 100.
        page.findViewById<SeekBar>(R.id.frequency_seek_bar).progress = 12
        assertEquals("3600", text(R.id.frequency_value))

        click(R.id.beatimage_button)
        assertEquals("正在鸣笛", text(R.id.whistle_status))
        assertTrue(shows(R.id.whistle_circle, R.drawable.whistle_circle_active))
        assertFalse(shows(R.id.whistle_circle, R.drawable.whistle_circle_idle))
        assertTrue(shows(R.id.whistle_glow, R.drawable.whistle_glow_active))
        val player = fragment.player!!
        assertTrue(player.isPlaying)
        // Continuous mode loops this one player.
        assertTrue(player.isLooping)
        // 3600 Hz against the tone's 3000 Hz.
        assertEquals(1.2f, player.playbackParams.pitch, 0.001f)
        // The pitch follows the slider while the whistle sounds, up to its top of 8000 Hz.
        page.findViewById<SeekBar>(R.id.frequency_seek_bar).progress = 100
        assertEquals("8000", text(R.id.frequency_value))
        assertEquals(8000 / 3000f, player.playbackParams.pitch, 0.001f)

        click(R.id.beatimage_button)
        assertEquals("点击开始鸣笛", text(R.id.whistle_status))
        assertTrue(shows(R.id.whistle_circle, R.drawable.whistle_circle_idle))
        // Stopping releases the player and clears the field.
        assertNull(fragment.player)
    }

    @Test
    fun intermittentAndAlarmModesSoundInTones() {
        click(R.id.tab_intermittent)
        assertEquals(listOf(R.id.tab_intermittent), selectedTabs())
        click(R.id.beatimage_button)
        val first = fragment.player!!
        assertTrue(first.isPlaying)
        // Intermittent tones do not loop; each tone is a new player.
        assertFalse(first.isLooping)
        // The second tone of the pair starts after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(fragment.player !== first && fragment.player!!.isPlaying)

        // A mode change while sounding goes on sounding in the new mode.
        click(R.id.tab_alarm)
        assertEquals(listOf(R.id.tab_alarm), selectedTabs())
        assertEquals("正在鸣笛", text(R.id.whistle_status))
        val alarm = fragment.player!!
        // In alarm mode a new tone has started within 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(fragment.player !== alarm)

        click(R.id.beatimage_button)
        assertEquals("点击开始鸣笛", text(R.id.whistle_status))
        // Stopping in alarm mode releases the player as well.
        assertNull(fragment.player)
    }
}
