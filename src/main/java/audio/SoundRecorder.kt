package audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.File
import kotlin.math.log10
import kotlin.math.roundToInt
import util.AppHelpers

/**
 * Sound level of the decibel page. The page drives [mediaRecorder], which records into a temporary
 * file ([filePath]); once it records, [startMonitoring] polls its maximum amplitude on the main
 * thread and hands the level in dB (20 * log10 of the amplitude, 0 to about 90) to [listener].
 * Polling ends when the page releases the recorder.
 */
class SoundRecorder(context: Context = AppHelpers.application()) {
    constructor(fragment: Fragment) : this(fragment.requireContext())

    var listener: ((Int) -> Unit)? = null
    var mediaRecorder: MediaRecorder? = null
    val filePath: String = File(context.cacheDir, "decibel.amr").path
    var startTime = 0L
    var stopTime = 0L

    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            val recorder = mediaRecorder ?: return
            // A recorder that no longer records throws; polling ends with it.
            val amplitude = runCatching { recorder.maxAmplitude }.getOrNull() ?: return
            listener?.invoke((20 * log10(amplitude.coerceAtLeast(1).toDouble())).roundToInt())
            handler.postDelayed(this, POLL_INTERVAL_MS)
        }
    }

    fun startMonitoring() {
        handler.removeCallbacks(poll)
        handler.postDelayed(poll, POLL_INTERVAL_MS)
    }

    private companion object {
        // Longer than the 250 ms swing of the page's pointer, so each reading's swing ends before
        // the next reading.
        const val POLL_INTERVAL_MS = 300L
    }
}
