/*
 * Wraps a drawable and draws it scaled, by the given Scale mode, into this drawable's bounds.
 * onBoundsChange computes the inner drawable's bounds, a translation and a scale factor, and draw
 * applies them between a canvas save and restore, so bounds must be set before drawing gives the
 * scaled result. State, level, alpha, tint, color filter and animation calls go down to the inner
 * drawable, and its invalidation and scheduling requests come back up through this wrapper.
 */
package app.image.size

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi
import androidx.core.graphics.withSave
import coil3.size.Scale
import kotlin.math.roundToInt

class ScaledDrawable(

    private val drawable: Drawable,
    private val scale: Scale

) : Drawable(), Drawable.Callback, Animatable {

    /**
     * These hold an identity transform until onBoundsChange sets real values.
     */
    private var offsetX = 0F
    private var offsetY = 0F
    private var scaleFactor = 1F

    init {
        // Routes the inner drawable's invalidate and schedule requests here, so they are passed on
        // to this drawable's own callback.
        drawable.callback = this
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            translate(offsetX, offsetY)
            scale(scaleFactor, scaleFactor)
            drawable.draw(this)
        }
    }

    override fun getAlpha() = drawable.alpha

    override fun getColorFilter() = drawable.colorFilter

    override fun getIntrinsicHeight() = drawable.intrinsicHeight

    override fun getIntrinsicWidth() = drawable.intrinsicWidth

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun getOpacity() = drawable.opacity

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    /**
     * An inner drawable that is not Animatable reports that it is not running, and start and stop
     * do nothing.
     */
    override fun isRunning() = (drawable as? Animatable)?.isRunning == true

    override fun isStateful() = drawable.isStateful

    override fun onBoundsChange(bounds: Rect) {
        val dWidth = drawable.intrinsicWidth
        val dHeight = drawable.intrinsicHeight
        // An intrinsic size of zero or -1 gives nothing to scale from, so the transform is reset
        // to identity.
        if (dWidth <= 0 || dHeight <= 0) {
            // Drawables without intrinsic dimensions just fill their bounds.
            drawable.bounds = bounds
            offsetX = 0F
            offsetY = 0F
            scaleFactor = 1F
            return
        }

        val vWidth = bounds.width()
        val vHeight = bounds.height()
        // For example, a 100x50 drawable in 200x200 bounds gets a multiplier of 2 with FIT, the
        // smaller ratio, and 4 with FILL, the larger ratio.
        val multiplier = coil3.decode.DecodeUtils.computeSizeMultiplier(dWidth, dHeight, vWidth, vHeight, scale)

        // Each inset is half the space left over after scaling. With FIT in the example above that
        // is 0 horizontally and 50 vertically, which sets the bounds to (0, 50, 100, 100) at
        // intrinsic size.
        val size = ((vWidth - dWidth * multiplier) / 2).roundToInt()
        val size2 = ((vHeight - dHeight * multiplier) / 2).roundToInt()
        drawable.setBounds(size, size2, dWidth + size, dHeight + size2)
        offsetX = bounds.left.toFloat()
        offsetY = bounds.top.toFloat()
        scaleFactor = multiplier.toFloat()
    }

    override fun onLevelChange(level: Int) = drawable.setLevel(level)

    override fun onStateChange(state: IntArray) = drawable.setState(state)

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun setTint(tint: Int) {
        drawable.setTint(tint)
    }

    @RequiresApi(29)
    override fun setTintBlendMode(blendMode: BlendMode?) {
        drawable.setTintBlendMode(blendMode)
    }

    override fun setTintList(tint: ColorStateList?) {
        drawable.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        drawable.setTintMode(tintMode)
    }

    override fun start() {
        (drawable as? Animatable)?.start()
    }

    override fun stop() {
        (drawable as? Animatable)?.stop()
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
