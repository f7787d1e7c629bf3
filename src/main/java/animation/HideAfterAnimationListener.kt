/*
 * Hides the drag view's flash container once the disappearing animation ends. The start and repeat
 * callbacks do nothing.
 */
package animation

import android.view.View
import android.view.animation.Animation
import com.md.playlet.feature.account.widget.DragImageView

/**
 * 进度条消失动画监听器：当消失动画停止后，隐藏滑动进度条容器
 */
class HideAfterAnimationListener constructor(
    val view: DragImageView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // GONE rather than INVISIBLE, so the container also gives up its layout space.
        view.binding.dragVFlash.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
