/*
 * Applies a loaded batch of comments to the open comment dialog. It inserts the batch into the
 * adapter at result.index, finishes load-more and scrolls to the top on the first page, and posts
 * a comment action event on the event view model. It then checks notification state: with
 * notifications on, a channel is created on API 26 and up. With them off, a prompt to enable them
 * appears at most once every three days, timed by a value stored in MmkvStore.
 */
package com.md.playlet.feature.theater.dialog

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.storage.MmkvStore
import com.blankj.utilcode.util.Utils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.util.Router
import ads.config.PostCommentResult
import ads.config.VideoActionEntity

/**
 * 评论数据加载完成回调：
 * - 根据是否仍绑定视图完成列表刷新与滚动
 * - 更新评论行为事件
 * - 通知已开启时创建通知渠道，未开启时提示开启通知
 */
class CommentsLoadedCallback(
    val dialog: CommentListDialog,
    val params: CommentParams,
) : (PostCommentResult) -> Unit {

    override fun invoke(result: PostCommentResult) {
        val startIndex = result.index
        val comments = result.comments

        // A batch whose last item has viewType 2 counts as load-more; an empty batch does not.
        val isLoadMore = comments.lastOrNull()?.viewType == 2
        // 评论是否回复
        if (isLoadMore) {
            // Flags the row just above the insertion point as having children.
            dialog.adapter?.getItem(startIndex - 1)?.hasChildren = true
        }

        val adapter = dialog.adapter
        // The batch is skipped only when all four hold: a commentId is set, type is 0, the batch
        // is not load-more, and the row already at startIndex has viewType 2.
        val shouldUpdate = !(
                params.commentId != null && params.type == 0 &&
                        !isLoadMore && adapter?.getItem(startIndex)?.viewType == 2)
        if (adapter != null && shouldUpdate) {
            adapter.addAll(startIndex, comments)
            // Refreshes the row above the inserted block and the first inserted row with a
            // payload; for startIndex 5 that means rows 4 and 5.
            adapter.notifyItemRangeChanged(startIndex - 1, 2, "")
        }
        // 如果是加载第一页，滚动到顶部
        if (startIndex == 0) {
            // This runs even when the adapter was null or the batch was skipped.
            dialog.binding?.refreshLayout?.finishLoadMore()
            dialog.binding?.recyclerView?.scrollToPosition(0)
        }
        // 刷新评论行为事件
        dialog.eventViewModel.videoActions.value = arrayListOf(
            VideoActionEntity(dialog.viewModel.targetId, 3, true)
        )
        val childFragmentManager = dialog.childFragmentManager
        val hasNfPermission = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
        if (hasNfPermission) {
            // Notification channels exist only from API 26, so older devices skip channel
            // creation.
            if (Build.VERSION.SDK_INT >= 26) {
                val context = AppGlobals.getApp()
                val channelId = context.getString(R.string.msg_notification_channel_id)
                val compat = NotificationManagerCompat.from(context)
                val channelName = context.getString(R.string.msg_notification_channel_name)
                androidx.compose.ui.graphics.z_2.b()
                compat.createNotificationChannel(androidx.browser.trusted.g_2.a(channelId, channelName))
            }
        } else {
            // 通知未开启
            val key = "key_notify_open_notification_comment"
            val lastShowTime = MmkvStore.decodeLong(key)
            val currentTimeDay = System.currentTimeMillis().let {
                // Drops the part below a whole second; for example, 1234567 ms becomes 1234000.
                it / 1000 * 1000
            }
            // 距离上一次询问时间超过3天
            val shouldShowDialog = currentTimeDay - lastShowTime >= (3 * 24 * 3600L * 1000L)
            if (shouldShowDialog) {
                // The time is saved before the prompt is shown, so the wait of 259,200,000 ms
                // restarts even if the user dismisses it.
                MmkvStore.encode(currentTimeDay, key)
                val message = R.string.open_notification_comment.getStringCompat()
                // 提示开启推送
                Router.navigator.showOpenNotificationDialog(childFragmentManager, message)
            }
        }
    }

}
