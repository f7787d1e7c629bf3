/*
 * Routes one click to one of three targets, picked by the type value, and casts the stored target
 * to match.
 */
package com.md.playlet.feature.account.dialog

import android.view.View
import com.md.playlet.core.ui.widget.TitleBarLayout
import com.md.playlet.feature.theater.activity.RankingListActivity

// Shared click listener; type selects the target it acts on
class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 dismisses before calling onReward, which is skipped when no listener is set. Type
        // 1 goes back. Any other value passes the non-null view to the title bar callback, so the
        // target must match its type or the cast throws.
        when (type) {
            0 -> {
                val dialog = target as BindEmailRewardDialog
                dialog.dismiss()
                dialog.listener?.onReward()
            }
            1 -> {
                target as RankingListActivity
                target.goBack()
            }
            else -> (target as TitleBarLayout).clickCallback.invoke(v!!)
        }
    }
}
