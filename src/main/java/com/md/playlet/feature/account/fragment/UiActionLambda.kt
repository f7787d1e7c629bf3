/*
 * Routes one of three UI callbacks by a fixed id, so one Function1 class can serve several call
 * sites. Id 0 applies a paged list result to a MineItemFragment, id 1 sets playback speed on a
 * PlayerActivity, and any other id closes the TheaterFragment category panel. The target is cast
 * to the type its id expects.
 */
package com.md.playlet.feature.account.fragment

import android.graphics.Rect
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.R
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.fragment.TheaterFragment
import ads.config.DataResult

class UiActionLambda(public val target: Any, public val id: Int) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        when(this.id) {
            0 -> {
                target as MineItemFragment
                p1 as DataResult<*>
                // canRetry serves as the refresh flag: when true the page replaces the list and
                // hides the shimmer, and when false the page is appended.
                val isRefresh=p1.canRetry
                @Suppress("UNCHECKED_CAST")
                val listData=p1.items as List<Nothing>?
                if (isRefresh) target.shimmerHelper.hide()
                if (p1.success) {
                    if (isRefresh) {
                        target.adapter?.submitList(listData)
                        target.setLoadMoreEnabled(p1.hasItems())
                        target.updateEditVisibility()
                    } else if (listData != null) target.adapter?.addAll(listData)
                }
                // Only on refresh is the empty-state view set, with its confirm button wired to
                // MixedClickListener id 0.
                if (isRefresh && target.adapter!=null) AdapterHelper.setStateView(target.adapter!!, target.hostActivity, R.string.none_video, R.drawable.ic_none_like, Rect(0, 0, 0, 240.dpToPx), 16)?.btnConfirm?.setOnClickListener(MixedClickListener(target, 0))
            }
            1 -> {
                target as PlayerActivity
                val speed=p1 as Float?
                target.currentPlayerLayout?.setPlayerSpeed(speed!!)
            }
            else -> {
                target as TheaterFragment
                target.dismissCategory()
            }
        }
    }
}
