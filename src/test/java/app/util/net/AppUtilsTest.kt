/*
 * Checks AppUtils under Robolectric, which supplies Android views, resources and the cookie
 * manager on the JVM: weather icons, C-style byte escaping, lenient formatting, XOR over arrays,
 * ranges and buffers with their bounds checks, chunk joining, cookies and the cached-value
 * getters.
 */
package app.util.net

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gartatra.weather.R
import com.google.crypto.tink.shaded.protobuf.ByteString
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Drawables loaded from one resource share a constant state, so comparing constant states
     * tells which resource the view got, though each load makes a new Drawable.
     */
    private fun iconOf(weather: String?) = ImageView(app).apply { AppUtils.setWeatherIcon(this, weather) }.drawable.constantState

    private fun icon(id: Int) = ContextCompat.getDrawable(app, id)!!.constantState

    @Test
    fun theWeatherBeforeZhuanPicksTheIconAndAnUnknownOneFallsBackToSunny() {
        assertSame(icon(R.drawable.w_duoyun), iconOf("多云转晴"))
        assertSame(icon(R.drawable.w_leizhenyu), iconOf("雷阵雨"))
        // Only the part before 转 counts: 冰雹 has no icon, so sunny is used even though 多云 after it
        // has one.
        assertSame(icon(R.drawable.w_qing), iconOf("冰雹转多云"))
        assertSame(icon(R.drawable.w_qing), iconOf(null))
    }

    @Test
    fun escapeBytesWritesACStringBody() {
        val bytes = ByteString.copyFrom(byteArrayOf(7, 'a'.code.toByte(), '\''.code.toByte(), '"'.code.toByte(), '\\'.code.toByte(), 10, 0, -1))
        // Traced byte by byte: 7 becomes \a, quotes and backslash gain a backslash, 10 becomes \n,
        // 0 becomes \000, and -1, read unsigned as 255, becomes octal \377.
        assertEquals("\\aa\\'\\\"\\\\\\n\\000\\377", AppUtils.escapeBytes(bytes))
    }

    @Test
    fun formatFillsPlaceholdersAndAppendsExtraArguments() {
        assertEquals("a 1 b null", AppUtils.format("a %s b %s", 1, null))
        // Arguments left over after the last %s are appended in brackets, joined by a comma and
        // space.
        assertEquals("x 1 [2, 3]", AppUtils.format("x %s", 1, 2, 3))
        assertEquals("no args %s", AppUtils.format("no args %s"))
    }

    @Test
    fun xorHelpersXorAndRefuseOutOfBoundRanges() {
        assertArrayEquals(byteArrayOf(3, 0), AppUtils.xorBytes(byteArrayOf(1, 2), byteArrayOf(2, 2)))
        // Range form: byte 2 of the first array, 4, XORed with 2 gives 6.
        assertArrayEquals(byteArrayOf(6), AppUtils.xorBytesRange(byteArrayOf(1, 2, 4), 2, byteArrayOf(2), 0, 1))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.xorBytes(byteArrayOf(1), byteArrayOf(1, 2)) }
        // Offset 1 plus length 2 runs past the end of a two-byte array.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.xorBytesRange(byteArrayOf(1, 2), 1, byteArrayOf(1, 2), 0, 2) }
        val out = ByteBuffer.allocate(1)
        assertThrows(IllegalArgumentException::class.java) {
            AppUtils.xorBuffers(out, ByteBuffer.wrap(byteArrayOf(1, 2)), ByteBuffer.wrap(byteArrayOf(1, 2)), 2)
        }
        // Within out's one-byte capacity, 5 XOR 3 writes 6 at index 0.
        AppUtils.xorBuffers(out, ByteBuffer.wrap(byteArrayOf(5)), ByteBuffer.wrap(byteArrayOf(3)), 1)
        assertEquals(6.toByte(), out.get(0))
    }

    @Test
    fun concatJoinsChunks() {
        assertArrayEquals(byteArrayOf(1, 2, 3), AppUtils.concat(byteArrayOf(1), byteArrayOf(), byteArrayOf(2, 3)))
    }

    @Test
    fun cookiesAndCachedValues() {
        AppUtils.setCookies(app, hashMapOf("https://a.example" to "BDUSS=abc", "" to "skipped"))
        assertEquals("BDUSS=abc", android.webkit.CookieManager.getInstance().getCookie("https://a.example"))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.setCookies(null, hashMapOf()) }
        assertEquals("", AppUtils.getCachedToken())
        assertEquals("", AppUtils.getCachedHost(null))
        assertEquals(3, AppUtils.getHosts().size)
    }
}
