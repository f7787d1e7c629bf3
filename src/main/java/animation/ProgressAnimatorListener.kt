/*
 * Drives the drag view's seekbar from a ValueAnimator, mapping each animated fraction onto the
 * range up to maxProgress.
 */
package animation

import android.animation.ValueAnimator
import com.md.playlet.feature.account.widget.DragImageView

/**
 * 进度条动画监听器
 */
class ProgressAnimatorListener constructor(
    val view: DragImageView,
    val maxProgress: Int // 进度条动画目的：最大完成值
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Expects the animator to yield Float values, and toInt truncates: for example, 100 ×
        // 0.457 gives 45.
        view.binding.seekbar.progress =
            (maxProgress * (animation.animatedValue as Float)).toInt() // 设置进度条进度：最大完成进度 x 当前完成进度值百分比
    }
}
