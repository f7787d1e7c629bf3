/*
 * The alpha is recomputed from scrollY on every scroll, so scrolling back to the top fades the bar
 * out again.
 */
package androidx.media3.common

import androidx.core.widget.NestedScrollView
import com.md.playlet.feature.wallet.activity.RechargeActivity

/**
 * Scroll listener of the recharge page: the title bar's background fades in over the first
 * lazyValue (45dp) of scrolling.
 */
class u0_2(private val activity: RechargeActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val range = (activity.lazyValue as Number).toFloat()
        // E.g. range 135 and scrollY 45 give fraction 0.33 and alpha 85; a range of 0 or less
        // gives full opacity at once.
        val fraction = if (range > 0f) (scrollY / range).coerceIn(0f, 1f) else 1f
        activity.titleBarLayout.background?.mutate()?.alpha = (fraction * 255).toInt()
    }
}
