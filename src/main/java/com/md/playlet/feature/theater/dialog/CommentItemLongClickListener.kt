/*
 * Opens the dialog's detail view for a long press on a comment's child view and returns true to
 * mark the long press as consumed.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.CommentEntity

/** 评论弹框中，评论项的监听器 */
class CommentItemLongClickListener(
    val dialog: CommentListDialog,
) : BaseQuickAdapter.OnItemChildLongClickListener<CommentEntity> {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<CommentEntity, *>,
        view: View,
        position: Int,
    ): Boolean {
        dialog.showDetailDialog(position)
        return true
    }

}
