package com.gartatra.weather.module.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** One dot per page of the attached pager, the current page's filled; nothing for a single page. */
class WeatherIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager2? = null
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    /** Follows [pager]; attaching again to the same pager only redraws, for a changed page count. */
    fun attachToViewPager2(pager: ViewPager2) {
        if (this.pager !== pager) {
            this.pager?.unregisterOnPageChangeCallback(callback)
            this.pager = pager
            pager.registerOnPageChangeCallback(callback)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pager = pager ?: return
        val count = pager.adapter?.itemCount ?: 0
        if (count < 2) return
        val radius = height / 2f
        val step = radius * 4
        val startX = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) Color.parseColor("#0119FF") else Color.parseColor("#CCCCCC")
            canvas.drawCircle(startX + step * i, radius, radius, paint)
        }
    }
}
