package com.md.playlet.core.ui.widget.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws the moving highlight band of a [ShimmerConfig].
 */
class ShimmerDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val drawRect = RectF()
    private val shaderMatrix = Matrix()
    private var config: ShimmerConfig? = null

    var animator: ValueAnimator? = null
        private set

    private val updateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    fun setShimmer(shimmer: ShimmerConfig) {
        config = shimmer
        paint.xfermode = PorterDuffXfermode(shimmer.tintMode)
        updateShader()
        updateAnimator()
        invalidateSelf()
    }

    fun startShimmer() {
        val anim = animator ?: return
        if (!anim.isStarted && callback != null) anim.start()
    }

    fun stopShimmer() {
        animator?.takeIf { it.isStarted }?.cancel()
    }

    fun isShimmerStarted(): Boolean = animator?.isStarted == true

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawRect.set(bounds)
        updateShader()
    }

    override fun draw(canvas: Canvas) {
        val shimmer = config ?: return
        if (paint.shader == null) return
        val width = bounds.width().toFloat()
        val progress = animator?.animatedValue as Float? ?: 0f
        // The band travels from one band width before the left edge to one after the right edge.
        val offset = -width + 2f * width * progress
        shaderMatrix.reset()
        shaderMatrix.setTranslate(if (shimmer.direction == 1) -offset else offset, 0f)
        paint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(drawRect, shimmer.cornerRadius, shimmer.cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun updateShader() {
        val shimmer = config ?: return
        val width = bounds.width()
        if (width <= 0) return
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            shimmer.gradientColors(), shimmer.gradientPositions(), Shader.TileMode.CLAMP
        )
    }

    private fun updateAnimator() {
        val shimmer = config ?: return
        val wasStarted = animator?.isStarted == true
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = ValueAnimator.ofFloat(0f, 1f + shimmer.repeatDelay.toFloat() / shimmer.duration).apply {
            repeatMode = shimmer.repeatMode
            repeatCount = shimmer.repeatCount
            duration = shimmer.duration + shimmer.repeatDelay
            addUpdateListener(updateListener)
        }
        if (wasStarted) animator?.start()
    }
}
