/*
 * The whistle page's sound wave: a sine line across the view that runs while the whistle sounds
 * and lies flat in the idle colour while it is quiet.
 */
package com.rallavia.mfsshby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.rallavia.mfsshby.R
import kotlin.math.sin

class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val path = Path()
    private var active = false
    private var phase = 0f

    fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = ContextCompat.getColor(context, if (active) R.color.whistle_wave_active else R.color.whistle_wave_idle)
        val middle = height / 2f
        val amplitude = if (active) height * 0.4f else 0f
        path.reset()
        path.moveTo(0f, middle)
        for (x in 0..width step 4) {
            path.lineTo(x.toFloat(), middle + amplitude * sin(x / 24f + phase))
        }
        canvas.drawPath(path, paint)
        if (active) {
            // The wave moves on by a step each frame while the whistle sounds.
            phase += 0.3f
            postInvalidateOnAnimation()
        }
    }
}
