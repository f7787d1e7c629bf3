/*
 * Handles child clicks on comment rows. A row flagged hasMore asks the dialog's view model to load
 * more replies for its root comment, starting from the row's nextIndex. Any other row collapses
 * the replies shown under that root: it sets the row back to a load-more state, removes the rows
 * between the root and the clicked row, and refreshes the root and the clicked row with an
 * "expand" payload.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.adapter.CommentListAdapter
import ads.config.CommentEntity

class CommentItemClickListener(
    private val adapter: CommentListAdapter,
    private val dialog: CommentListDialog
) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<CommentEntity, *>,
        view: View,
        position: Int
    ) {
        val entity = adapter.getItem(position)

        if (entity == null) return
        val rootId = entity.rootCommentId
        val index = position

        if (entity.hasMore) {

            val nextIndex = (entity as? CommentEntity)?.nextIndex

            dialog.viewModel.loadReplies(index, rootId, nextIndex)
        } else {
            (entity as CommentEntity).hasMore = true
            entity.nextIndex = null

            // Walk back to the root comment; the range starts right after it
            var start = index - 1
            var first = 0
            while (start > -1) {
                val temp = adapter.getItem(start)
                if (temp != null && temp.commentId == rootId && temp.viewType == 0) {
                    first = start + 1
                    break
                }
                start--
            }
            // Example: a root at 3 and a click at 7 give range 4..6, so rows 4 to 6 are removed
            // and the clicked row moves to 4.
            val range = IntRange(first, (index - 1).coerceAtLeast(0))
            dialog.adapter?.removeAtRange(range)

            // Starts one row before the removed range so that the root row and the shifted clicked
            // row both receive the payload.
            dialog.adapter?.notifyItemRangeChanged(range.first - 1, 2, "expand")
        }
    }
}
