/*
 * Draws a level gauge as a filled capsule in vertical mode or as a filled disc otherwise. A
 * gradient ball inside it is moved in proportion to the tilt offsets, which are capped at ±540.
 * Setting any public property clamps the value and calls invalidate. onDraw then lays the shape
 * out from the current width and height and positions the ball. Each mode keeps the whole ball
 * inside its track.
 */
package com.rallavia.mfsshby.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot

class LevelMeasureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 是否竖向（垂直）模式 */
    var vertical: Boolean = false
        set(value) {
            // Returning early when the mode is unchanged skips a redundant redraw.
            if (field == value) return
            field = value
            invalidate()
        }

    var offsetDegreeX: Int = 0
        set(value) {
            // The value is clamped before it is stored. For example, 600 is stored as 540 and -700
            // as -540, so the ball's offset never exceeds its track.
            field = value.coerceIn(-maxOffsetDegree.toInt(), maxOffsetDegree.toInt())
            invalidate()
        }

    var offsetDegreeY: Int = 0
        set(value) {
            field = value.coerceIn(-maxOffsetDegree.toInt(), maxOffsetDegree.toInt())
            invalidate()
        }

    private val colorFill: Int
    private val colorCenter: Int
    private val colorDashed: Int
    private val colorMid: Int
    private val colorStart: Int
    private val colorEnd: Int

    // 最大偏移角度（用于计算小球最大偏移距离）
    private val maxOffsetDegree = 540f

    private val fillPaint: Paint
    private val centerPaint: Paint
    private val dashedPaint: Paint
    private val ballPaint: Paint

    init {

        this.colorFill = Color.parseColor("#FFFFFF")
        this.colorDashed = Color.parseColor("#FFFFFF")
        this.colorCenter = Color.parseColor("#F7F7F7")

        this.colorMid = Color.parseColor("#2F71FF")
        this.colorStart = Color.parseColor("#2F71FF")
        this.colorEnd = Color.parseColor("#2F71FF")

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = colorFill
        }
        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = colorCenter
        }
        dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1f)
            color = colorDashed
            pathEffect = DashPathEffect(floatArrayOf(dpToPx(2f), dpToPx(3f)), 0f)
        }
        ballPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Converts dp to pixels with the screen density. At density 2, 15dp becomes 30px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun drawBall(canvas: Canvas, ballX: Float, ballY: Float, radius: Float) {
        // 绘制带径向渐变的小球
        ballPaint.shader = RadialGradient(
            ballX - radius * 0.25f,
            ballY - radius * 0.25f,
            radius * 1.15f,
            intArrayOf(colorStart, colorMid, colorEnd),
            floatArrayOf(0f, 0.45f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(ballX, ballY, radius, ballPaint)
        // The shader is cleared after drawing so the shared paint does not keep this ball's
        // gradient attached.
        ballPaint.shader = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (vertical) {
            val contentCenterX = width / 2f

            val contentCenterY = height / 2f

            // The capsule is 40dp by 200dp, shrunk to the view's size when the view is smaller.
            val verticalWidth = dpToPx(40f).coerceAtMost(width.toFloat())
            val verticalHeight = dpToPx(200f).coerceAtMost(height.toFloat())

            val left = contentCenterX - verticalWidth / 2f
            val right = contentCenterX + verticalWidth / 2f
            val top = contentCenterY - verticalHeight / 2f
            val bottom = contentCenterY + verticalHeight / 2f
            // A corner radius of half the width gives the capsule fully round ends.
            val rxy = verticalWidth / 2f

            // 外圈
            canvas.drawRoundRect(left, top, right, bottom, rxy, rxy, fillPaint)
            // 虚线（水平中线）
            canvas.drawLine(left, contentCenterY, right, contentCenterY, dashedPaint)

            // 小球（仅跟随 offsetDegreeY 做垂直偏移；为 0 时居中）
            val ballRadius = verticalWidth / 2f
            // The ball's diameter equals the capsule width, so its centre can travel (height −
            // width)/2 each way. At density 1 that is (200−40)/2 = 80px. An offsetDegreeY of 270
            // puts the centre at centerY − 80·270/540 = centerY − 40, which is 40px above centre.
            val maxOffsetY = (verticalHeight - verticalWidth) / 2f
            val ballCenterY = contentCenterY - maxOffsetY * offsetDegreeY.toFloat() / maxOffsetDegree

            drawBall(canvas, contentCenterX, ballCenterY, ballRadius)
        } else {
            // 圆形布局
            val centerX = width / 2f
            val centerY = height / 2f
            // Using the smaller side keeps the disc inside the view whatever its aspect ratio.
            val centerRadius = minOf(width, height) / 2f
            val outerCircleRadius = centerRadius * 0.74f
            val ballRadius = dpToPx(15f)

            canvas.drawCircle(centerX, centerY, centerRadius, fillPaint)
            canvas.drawCircle(centerX, centerY, outerCircleRadius, dashedPaint)
            canvas.drawCircle(centerX, centerY, dpToPx(11f), centerPaint)

            // The ball's centre may move at most to the dashed circle minus the ball radius, so
            // the ball stays inside that circle. For a 300px view at density 1: 150·0.74 = 111,
            // and 111 − 15 = 96px.
            val maxOffsetDistance = outerCircleRadius - ballRadius
            val offsetX = offsetDegreeX.toFloat() * maxOffsetDistance / maxOffsetDegree
            val offsetY = offsetDegreeY.toFloat() * maxOffsetDistance / maxOffsetDegree
            var ballCenterX = centerX + offsetX
            // Y is subtracted because canvas Y grows downward, so a positive offsetDegreeY moves
            // the ball up.
            var ballCenterY = centerY - offsetY
            val distance = hypot((ballCenterX - centerX).toDouble(), (ballCenterY - centerY).toDouble()).toFloat()
            // Each axis is scaled separately, so both at 540 would reach a diagonal of about 96·√2
            // ≈ 135.8px. That exceeds 96, so the vector is scaled by 96/135.8 ≈ 0.707 to put the
            // ball back on the circle's edge.
            if (distance > maxOffsetDistance) {
                val ratio = maxOffsetDistance / distance
                ballCenterX = centerX + (ballCenterX - centerX) * ratio
                ballCenterY = centerY + (ballCenterY - centerY) * ratio
            }

            drawBall(canvas, ballCenterX, ballCenterY, ballRadius)
        }
    }
}
