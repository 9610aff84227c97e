/*
 * Draws an endlessly spinning indicator of three concentric circles, each stroked as a fixed set
 * of arcs. onSizeChanged derives the stroke width and each circle's bounds from the view size. A
 * ValueAnimator started on attach moves progress from 0 to 1 and invalidates, and onDraw turns
 * progress into a rotation phase added to every arc's start angle. One Paint is shared by all
 * arcs, so color and alpha changes reach every circle at once.
 */
package com.yandex.passport.common.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import kotlin.math.min
import kotlin.math.roundToInt

@Keep
class FancyProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    /**
     * Only a starting value; onSizeChanged replaces it with min(w, h) / 15 before the first real
     * draw.
     */
    private var lineWidth = 1f

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.BLACK
        strokeWidth = lineWidth
    }
    /**
     * Writes to the shared paint and invalidates, so the next frame redraws all three circles in
     * the new color.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
    }

    @Suppress("UNUSED")
    var colorResource: Int
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { color = context.resources.getColor(value) }

    private var progress = 0f
    private var animator: Animator? = null

    /**
     * ratio scales each circle against half the view size; the middle circle passes rd = -1, which
     * flips the sign of its phase in onDraw.
     */
    private val circles = listOf(
            Circle(ratio = 0.33333334f, spec = firstSpec),
            Circle(ratio = 0.6666667f, rd = -1, spec = secondSpec),
            Circle(ratio = 1f, spec = thirdSpec))

    /**
     * Also scales the paint alpha to 0..255, e.g. 0.5 gives 127.5, rounded to 128.
     */
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        paint.alpha = (255 * alpha).roundToInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example for a 150 x 150 view: lineWidth is 10, the inner circle (ratio 1/3) gets left 75
        // * 2/3 = 50 + 10 = 60 and right 100 - 10 = 90, and the outer one spans 10 to 140.
        lineWidth = min(w, h) / 15f
        paint.strokeWidth = lineWidth
        circles.forEach { circle ->
            circle.bounds.apply {
                val left = w / 2.0f * (1 - circle.ratio)
                val right = w / 2.0f * (1 + circle.ratio)
                val top = h / 2.0f * (1 - circle.ratio)
                val bottom = h / 2.0f * (1 + circle.ratio)
                this.left = left + lineWidth
                this.right = right - lineWidth
                this.top = top + lineWidth
                this.bottom = bottom - lineWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circles.forEach { circle ->
            draw(canvas, circle, progress * 360 * circle.rd)
        }
    }

    private fun draw(canvas: Canvas, circle: Circle, phase: Float) {
        // Each (start, sweep) pair is shifted by the phase; useCenter false strokes only the arc,
        // with no wedge to the center.
        circle.spec.forEach { param ->
            canvas.drawArc(circle.bounds, param.first + phase, param.second, false, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Repeats forever every 1400 ms, so it must be cancelled on detach or the listener keeps
     * invalidating a detached view; a running animator is cancelled first, so a start before the
     * attach does not leave a second one running.
     */
    fun startAnimation() {
        stopAnimation()
        // Progress 1 is a full 360 degree turn, the same angle as 0, so each restart lines up with
        // the last frame.
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1400
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                invalidate()
            }
            repeatCount = ValueAnimator.INFINITE
            start()
            animator = this
        }
    }

    /**
     * Clearing the reference makes a repeated stop harmless.
     */
    private fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
}
