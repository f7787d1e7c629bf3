/*
 * Applies a UI callback value to a target chosen by kind. Kind 0 sets the selected state of
 * ResetPasswordActivity's account field, kind 1 recomputes MineItemFragment's grid for a new
 * Configuration, and kind 2 applies an ad unlock to a PlayerActivity item. Every other kind sets
 * isCollect on a VideoBean. Each branch casts target and value to its own types.
 */
package com.md.playlet.feature.account.activity

import android.content.res.Configuration
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.model.entity.AdUnlockEntity
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.fragment.MineItemFragment
import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * 按kind分发的界面回调
 */
class UiActionFunction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> with(target as ResetPasswordActivity) {
                contentBinding.etAccount.isSelected = value as Boolean
            }

            1 -> with(target as MineItemFragment) {
                // A smallest width of 600dp or more gives 6 columns, otherwise 3; for example,
                // 411dp gives 3.
                val spanCount = if ((value as Configuration).smallestScreenWidthDp >= 600) 6 else 3
                contentBinding?.recyclerView?.apply {
                    // Old decorations are cleared first so the new 12dp spacing does not stack on
                    // them; the adapter and layout manager get the same span count.
                    clearItemDecorations()
                    (target as MineItemFragment).adapter?.columns = spanCount
                    (layoutManager as? QuickGridLayoutManager)?.spanCount = spanCount
                    GridItemDecoration(GridItemDecoration.Builder().apply {
                        skipDraw = true
                        dividerWidth = 12.dpToPx
                        dividerHeight = 12.dpToPx
                    }).attachToRecyclerView(this)
                }
            }

            2 -> with(target as PlayerActivity) {
                val headerEntity = value as AdUnlockEntity
                dismissBottomSheet()
                watchAdDialog?.dismiss()
                // If no item exists at the position, nothing is updated. Otherwise pay state is
                // reset, the unlocked URL and expiry are stored, the row is rebound with the "pay"
                // payload and its page is selected.
                mAdapter.getItem(headerEntity.position)?.apply {
                    resetPay()
                    playUrl = headerEntity.playUrl
                    unlockExpireTime = headerEntity.expireTime
                    mAdapter.notifyItemChanged(headerEntity.position, "pay")
                    selectPage(headerEntity.position)
                }
            }

            else -> (target as VideoBean).isCollect = value as Boolean
        }
    }
}
