/*
 * Drives the flashlight page through Robolectric's camera, looper and toast shadows. A test
 * registers a flash-capable camera "0" when it needs one, opens the page, clicks its buttons and
 * then reads the shadow torch state and the button texts. Timed modes are stepped with idleFor on
 * the main looper in multiples of FlashLightFragment.UNIT_MS. That way every on or off assertion
 * falls at a known point in the blink sequence.
 */
package com.rallavia.mfsshby.module.tools

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashLightFragmentTest {
    /**
     * Taken from the test application; the shadow camera list built on it here is what the opened
     * page finds, as the torch assertions show.
     */
    private val cameras: CameraManager =
        RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)

    /**
     * Without FLASH_INFO_AVAILABLE set to true the camera counts as having no flash; "0" is the id
     * every torch assertion below reads.
     */
    private fun addFlashCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
    }

    private fun open() = openPage(FlashLightFragment::class.java.name).second as FlashLightFragment

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun torchTogglesThroughTheCamera() {
        addFlashCamera()
        val page = open()
        page.binding.normalButton.performClick()
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals("关闭手电筒", page.binding.normalButton.text.toString())
        page.binding.normalButton.performClick()
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertEquals("打开手电筒", page.binding.normalButton.text.toString())
    }

    @Test
    fun withoutACameraTheToggleFailsWithAToast() {
        // No camera is added here, so the click finds no torch: the view-model flag stays false
        // and the label keeps its switched-off text.
        val page = open()
        page.binding.normalButton.performClick()
        assertEquals("无法打开闪光灯", ShadowToast.getTextOfLatestToast())
        assertFalse(page.vm.flashOn)
        assertEquals("打开手电筒", page.binding.normalButton.text.toString())
    }

    @Test
    fun morseInputIsFilteredPreviewedAndSent() {
        addFlashCamera()
        val page = open()
        page.binding.tabMorse.performClick()
        page.binding.morseButton.performClick()
        assertEquals("请先输入要发送的内容", ShadowToast.getTextOfLatestToast())

        // Traced: "sos, 1  é a" loses the comma and the accented letter, is upper-cased and has
        // its double space collapsed, giving "SOS 1 A". The preview joins letter codes with spaces
        // and words with " / ".
        page.binding.morseInput.setText("sos, 1  é a")
        assertEquals("SOS 1 A", page.binding.morseInput.text.toString())
        assertEquals("... --- ... / .---- / .-", page.binding.morsePreview.text.toString())

        // A single E is one dot: the torch is on for one unit and off after it, and one further
        // unit later the button is back to its send text.
        page.binding.morseInput.setText("e")
        page.binding.morseButton.performClick()
        assertEquals("停止", page.binding.morseButton.text.toString())
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        idleFor(FlashLightFragment.UNIT_MS)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        idleFor(FlashLightFragment.UNIT_MS)
        assertEquals("发送", page.binding.morseButton.text.toString())
    }

    @Test
    fun sosBlinksRoundsUntilStopped() {
        addFlashCamera()
        val page = open()
        page.binding.tabSos.performClick()
        page.binding.sosButton.performClick()
        assertEquals("停止 SOS", page.binding.sosButton.text.toString())
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        // The first dot of S lasts one unit, so after 27 more the whole round is over.
        idleFor(FlashLightFragment.UNIT_MS)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        // "... --- ..." takes 28 units; the round is then counted.
        idleFor(27 * FlashLightFragment.UNIT_MS)
        assertEquals("已发送 1 次", page.binding.sosCount.text.toString())

        // Seven units plus one millisecond after the round is counted, the next round has switched
        // the torch on again.
        idleFor(FlashLightFragment.UNIT_MS * 7 + 1)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        page.binding.sosButton.performClick()
        // Stopping turns the torch off; ten seconds of idling then show that no further round runs
        // and the count stays at one.
        idleFor(10_000)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertEquals("开始 SOS", page.binding.sosButton.text.toString())
        assertEquals("已发送 1 次", page.binding.sosCount.text.toString())
    }
}
