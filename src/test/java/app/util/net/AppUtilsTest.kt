package app.util.net

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gartatra.weather.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun iconOf(weather: String?) = ImageView(app).apply { AppUtils.setWeatherIcon(this, weather) }.drawable.constantState

    private fun icon(id: Int) = ContextCompat.getDrawable(app, id)!!.constantState

    @Test
    fun theWeatherBeforeZhuanPicksTheIconAndAnUnknownOneFallsBackToSunny() {
        assertSame(icon(R.drawable.w_duoyun), iconOf("多云转晴"))
        assertSame(icon(R.drawable.w_leizhenyu), iconOf("雷阵雨"))
        assertSame(icon(R.drawable.w_qing), iconOf("冰雹转多云"))
        assertSame(icon(R.drawable.w_qing), iconOf(null))
    }
}
