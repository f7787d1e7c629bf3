package com.md.playlet.feature.theater.dialog

import android.view.View
import com.md.playlet.core.ui.widget.TitleBarLayout

/**
 * Shared click listener: type 0 closes a [WatchAdToUnlockDialog], any other type
 * forwards the click to the [TitleBarLayout]'s action.
 */
class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    /**
     * The cast depends on type, so a target that does not match its type throws ClassCastException
     * on click.
     */
    override fun onClick(view: View) = when (type) {
        0 -> {
            (target as WatchAdToUnlockDialog).dismiss()
        }
        else -> {
            (target as TitleBarLayout).clickCallback(view)
        }
    }
}
