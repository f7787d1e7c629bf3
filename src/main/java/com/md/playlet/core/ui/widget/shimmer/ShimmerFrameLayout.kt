package com.md.playlet.core.ui.widget.shimmer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that draws a shimmer over its children while shown.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val shimmerDrawable = ShimmerDrawable()

    /** Whether the shimmer is drawn. */
    var isShimmerStarted = true

    init {
        setWillNotDraw(false)
        shimmerDrawable.callback = this
        setShimmer(ShimmerConfig.ShimmerConfigBuilder().build())
    }

    fun setShimmer(config: ShimmerConfig): ShimmerFrameLayout {
        shimmerDrawable.setShimmer(config)
        return this
    }

    /** Shows the shimmer, and starts it when [start] is true. */
    fun setShowFlag(start: Boolean) {
        isShimmerStarted = true
        if (start) startShimmer()
    }

    fun startShimmer() {
        if (isAttachedToWindow) shimmerDrawable.startShimmer()
    }

    fun stopShimmer() {
        shimmerDrawable.stopShimmer()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (isShimmerStarted) shimmerDrawable.draw(canvas)
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        super.verifyDrawable(who) || who === shimmerDrawable

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }
}
