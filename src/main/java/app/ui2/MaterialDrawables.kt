/*
 * Builds an oval ripple drawable whose shape shows when the view is selected. Also builds a
 * three-state text color list whose selected color can be picked to contrast with a background.
 * Both functions keep no state and return new objects on each call.
 */
package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import com.afollestad.materialdialogs.utils.MDUtil

object MaterialDrawables {

    private const val UI_STATE_SELECTED = android.R.attr.state_selected

    @JvmStatic
    @CheckResult
    fun createRippleDrawable(@ColorInt rippleColor: Int): RippleDrawable {
        // Both gradient stops use the same color, so the oval is a solid fill. It serves as both
        // the ripple mask and the shape for the selected state.
        val rippleMask = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColors(intArrayOf(rippleColor, rippleColor))
        }
        val rippleColorStateList = ColorStateList.valueOf(rippleColor)
        // No other state is added, so the base shows the oval only when selected and stays empty
        // otherwise.
        val baseDrawable = StateListDrawable().apply {
            addState(intArrayOf(UI_STATE_SELECTED), rippleMask)
        }
        return RippleDrawable(
            rippleColorStateList,
            baseDrawable,
            rippleMask,
        )
    }

    @JvmStatic
    @CheckResult
    fun createTextColorStateList(context: Context, @ColorInt background: Int, adaptivecolor: Boolean): ColorStateList {
        // ColorStateList uses the first spec that matches, so the disabled state comes first. The
        // colors array below must keep this same order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled, -UI_STATE_SELECTED),
            intArrayOf(android.R.attr.state_enabled, UI_STATE_SELECTED)
        )
        val disabled = MDUtil.resolveColor(context, attr = android.R.attr.textColorPrimaryDisableOnly)
        val normal = MDUtil.resolveColor(context, attr = android.R.attr.textColorPrimary)
        val actual = when {
            !adaptivecolor -> background
            background != Color.TRANSPARENT -> {
                // For pure red, 1 - 0.299 gives 0.701, which is at least 0.5, so the text is
                // white. For pure white the result is 0, so the text is black.
                val luminanace = 1 - (0.299 * Color.red(background) + 0.587 * Color.green(background) + 0.114 * Color.blue(background)) / 255
                when {
                    luminanace >= 0.5 -> Color.WHITE
                    else -> Color.BLACK
                }
            }
            else -> Color.BLACK
        }
        //noinspection Range
        val colors = intArrayOf(disabled, normal, actual)
        return ColorStateList(states, colors)
    }
}
