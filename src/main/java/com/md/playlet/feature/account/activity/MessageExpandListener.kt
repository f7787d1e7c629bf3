/*
 * Handles the child click on a comment row in MessageDetailActivity. While the item has more
 * replies, the view model is asked for the page starting at nextIndex. Otherwise hasMore and
 * nextIndex are reset and the replies shown since the root comment are removed.
 */
package com.md.playlet.feature.account.activity

import ads.config.CommentEntity
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.adapter.MessageDetailAdapter

class MessageExpandListener(
    private val adapter: MessageDetailAdapter,
    private val activity: MessageDetailActivity
) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<CommentEntity, *>, view: View, position: Int) {
        val commentData = adapter.getItem(position)
        if (commentData != null) {
            val rootCommentId = commentData.rootCommentId
            val hasMore = commentData.hasMore
            if (hasMore) {
                activity.viewModel.getReply(position, rootCommentId, commentData.nextIndex)
            } else {
                commentData.hasMore = true
                commentData.nextIndex = null
                // Items after the root comment up to the previous position are removed.
                val originalCommentPosition =
                    (position - 1 downTo 0).firstOrNull { pos ->
                        val item = adapter.getItem(pos)
                        item != null && item.commentId == rootCommentId && item.viewType == 0
                    }?.plus(1) ?: 0

                // For example, a click at position 5 with the root comment (viewType 0) at
                // position 2 gives the range 3..4. After the removal the clicked row sits at 3, so
                // rows 2 and 3 are refreshed with "expand". With no matching root the range starts
                // at 0.
                val insertRange = originalCommentPosition..(position - 1).coerceAtLeast(0)
                activity.mAdapter.removeAtRange(insertRange)
                activity.mAdapter.notifyItemRangeChanged(insertRange.first - 1, 2, "expand")
            }
        }
    }
}
