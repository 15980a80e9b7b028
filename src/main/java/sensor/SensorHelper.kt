package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.rallavia.mfsshby.module.tools.Event
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The level's accelerometer link: [listener] turns each reading into an [Event] for
 * [eventCallback]. Roll tilts about the long axis, pitch about the short one; each is positive
 * when that side of the screen (right, top) is lower, so the ball rolls towards it.
 */
object SensorHelper {
    var sensorManager: SensorManager? = null

    var eventCallback: ((Any?) -> Unit)? = null

    val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0].toDouble()
            val y = event.values[1].toDouble()
            val z = event.values[2].toDouble()
            val roll = Math.toDegrees(atan2(-x, sqrt(y * y + z * z)))
            val pitch = Math.toDegrees(atan2(-y, sqrt(x * x + z * z)))
            eventCallback?.invoke(Event((roll * 6).roundToInt(), (pitch * 6).roundToInt()))
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
}
