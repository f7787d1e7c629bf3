/*
 * Routes a callback by kind to one of four hosts. Kind 0 mirrors the dislike list's selection map
 * in its delete button and edit state. Kind 1 either shows a bind-email reward dialog or opens
 * BindEmailActivity. Kind 2 opens the program list sheet in the player. Kind 3 renders the welfare
 * watch-time panel. Any other kind throws UnsupportedOperationException.
 */
package com.md.playlet.feature.account.activity

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.ui.R as UiR
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.makeBold
import com.md.playlet.core.ui.ext.setAbsoluteSize
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.core.ui.ext.setThrottleClick
import com.md.playlet.feature.account.R as AccountR
import com.md.playlet.feature.account.dialog.BindEmailRewardDialog
import com.md.playlet.feature.theater.R as TheaterR
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.ProgramsListDialog
import com.md.playlet.feature.theater.fragment.WelfareDetailClickHandler
import com.md.playlet.feature.theater.fragment.WelfareFragment
import stack.ActivityStack
import app.ui.feature.ExpandState
import app.bean.WatchDetailBean

class WelfareUpdateCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as DislikeListActivity
            val map = value as HashMap<*, *>?
            if (map != null) {
                // The delete button and select state change only outside ExpandState.IDLE; a
                // null map changes nothing.
                if (activity.viewModel.editStateData.value !is ExpandState.IDLE) {
                    val empty = map.isEmpty()
                    val enabled = !empty
                    // An empty map disables tvUnblock and shows the grey delete icon, and a
                    // non-empty map enables it with the light icon.
                    val icon = if (!empty) AccountR.drawable.ic_delete_light else AccountR.drawable.ic_delete_grey
                    activity.contentBinding.tvUnblock.isEnabled = enabled
                    activity.contentBinding.tvUnblock.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    val size = map.size
                    // A size equal to AdapterHelper.itemCount(mAdapter) sets All; any other size, including 0, sets
                    // Partial.
                    if (size == AdapterHelper.itemCount(activity.mAdapter)) {
                        activity.viewModel.setEditState(ExpandState.UnSelectAll(false))
                    } else {
                        activity.viewModel.setEditState(ExpandState.SelectAll(false))
                    }
                }
            }
            Unit
        }
        1 -> {
            val activity = target as VerifyEmailActivity
            val reward = value as String?
            if (!reward.isNullOrEmpty()) {
                // A non-empty reward string shows BindEmailRewardDialog with that string as its
                // message and a VerifyEmailRewardCallback as listener. A null or empty string
                // starts BindEmailActivity and closes this screen.
                val supportFragmentManager = activity.supportFragmentManager
                val callback = VerifyEmailRewardCallback(activity)
                val dialog = BindEmailRewardDialog()
                dialog.message = reward
                dialog.listener = callback
                dialog.showDialog(supportFragmentManager)
            } else {
                ActivityStack.start(BindEmailActivity::class.java)
                activity.goBack()
            }
            Unit
        }
        2 -> {
            val activity = target as PlayerActivity
            val dialog = ProgramsListDialog()
            // The sheet opens at the view pager's current page index and stays referenced on the
            // activity as programsListDialog.
            dialog.currentIndex = activity.binding.viewPager.currentItem
            activity.programsListDialog = dialog
            dialog.showSheet(activity.supportFragmentManager)
            Unit
        }
        3 -> {
            val fragment = target as WelfareFragment
            val detail = value as WatchDetailBean
            val binding = fragment.binding
            binding.groupViewing.visibility = View.VISIBLE
            val watched = detail.watchDuration
            val text = TheaterR.string.welfare_title_viewing.formatString(watched)
            val builder = SpanRangeBuilder(text)
            // The watch duration is formatted into the title, and its digits are then styled in
            // place with the highlight color, bold and size 20.
            builder.setRangeByTarget(watched.toString())
            builder.setForegroundColor(UiR.color.color_ffed6f.getColorCompat())
            builder.makeBold()
            builder.setAbsoluteSize(20)
            builder.setIntoTextView(binding.tvViewingTitle)
            val manager = binding.rvWatchReward.layoutManager as GridLayoutManager
            // The grid gets one column per reward entry, or 1 when the list is null.
            manager.spanCount = detail.watchRewards?.size ?: 1
            fragment.watchAdapter?.submitList(detail.watchRewards)
            // The bar's max is the last reward's stage, or 1 without rewards. For example, rewards
            // that end at stage 60 with 30 watched fill half the bar.
            binding.progress.max = detail.watchRewards?.lastOrNull()?.stage ?: 1
            val progress = binding.progress
            // API 25 and up animates to the new progress; 24 and below set it directly.
            if (Build.VERSION.SDK_INT > 24) {
                progress.setProgress(watched, true)
            } else {
                progress.progress = watched
            }
            val inviteUrl = detail.inviteUrl
            // The invite image is hidden for a null or empty inviteUrl, but its throttled click
            // handler is set either way.
            binding.ivInvite.visibility = if (inviteUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ivInvite.setThrottleClick(500L, WelfareDetailClickHandler(detail, fragment))
            Unit
        }
        else -> throw UnsupportedOperationException("kind $kind: library-internal, not built here")
    }
}
