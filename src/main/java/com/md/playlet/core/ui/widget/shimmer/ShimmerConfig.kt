package com.md.playlet.core.ui.widget.shimmer

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff

/**
 * How a shimmer looks and moves: a band of highlight that sweeps across the content.
 */
class ShimmerConfig {
    /** Sweep direction: 0 left to right, 1 right to left. */
    var direction = 0
    @JvmField var baseColor = 0x4CFFFFFF
    /** Colour of the moving highlight. */
    var shimmerColor = Color.WHITE
    /** Width of the fully highlighted part, as a share of the band. */
    var intensity = 0f
    var dropoff = 0.5f
    var cornerRadius = 0f
    var autoStart = true
    var repeatCount = ValueAnimator.INFINITE
    var repeatMode = ValueAnimator.RESTART
    var duration = 1000L
    var repeatDelay = 0L
    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    fun gradientColors(): IntArray = intArrayOf(baseColor, shimmerColor, shimmerColor, baseColor)

    fun gradientPositions(): FloatArray = floatArrayOf(
        ((1f - intensity - dropoff) / 2f).coerceAtLeast(0f),
        ((1f - intensity - 0.001f) / 2f).coerceAtLeast(0f),
        ((1f + intensity + 0.001f) / 2f).coerceAtMost(1f),
        ((1f + intensity + dropoff) / 2f).coerceAtMost(1f)
    )

    abstract class Builder<T : Builder<T>> {
        val config = ShimmerConfig()

        @Suppress("UNCHECKED_CAST")
        private fun self(): T = this as T

        fun setDuration(millis: Long): T = self().also { config.duration = millis }

        fun setRepeatDelay(millis: Long): T = self().also { config.repeatDelay = millis }

        fun setRepeatReverse(reverse: Boolean): T =
            self().also { config.repeatMode = if (reverse) ValueAnimator.REVERSE else ValueAnimator.RESTART }

        fun setIntensity(intensity: Float): T = self().also { config.intensity = intensity }

        fun setAutoStart(autoStart: Boolean): T = self().also { config.autoStart = autoStart }

        fun setTintMode(mode: PorterDuff.Mode): T = self().also { config.tintMode = mode }

        fun setMode(mode: PorterDuff.Mode): T = setTintMode(mode)

        /** Alpha of the content outside the highlight, 0 to 1. */
        fun setBaseAlpha(alpha: Float): T = self().also {
            val a = (alpha.coerceIn(0f, 1f) * 255f).toInt()
            config.baseColor = (a shl 24) or (config.baseColor and 0x00FFFFFF)
        }

        fun build(): ShimmerConfig = config
    }

    /** Highlights by alpha: a white band over the content. */
    class ShimmerConfigBuilder : Builder<ShimmerConfigBuilder>()

    /** Highlights with the colour set in [ShimmerConfig.shimmerColor]. */
    class ColorHighlightBuilder : Builder<ColorHighlightBuilder>()
}
