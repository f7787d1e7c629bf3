/*
 * Forwards a click on a comment's child view to the dialog, which opens the reply dialog for that
 * row's position; the adapter and view arguments are unused.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.CommentEntity

/**
 * 评论列表项点击回调
 **/
class CommentItemClickHandler(
    val dialog: CommentListDialog
) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {

    override fun onItemClick(
        adapter: BaseQuickAdapter<CommentEntity, *>,
        view: View,
        position: Int,
    ) {
        dialog.showReplyDialog(position)
    }
}
