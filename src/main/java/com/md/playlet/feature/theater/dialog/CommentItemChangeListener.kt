/*
 * Removes a comment row from the dialog's adapter when one of its child views is clicked; nothing
 * happens if the adapter is null.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.CommentEntity

/** 评论数据更新事件点击监听器 */
class CommentItemChangeListener(
    val dialog: CommentListDialog,
) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {

    override fun onItemClick(
        adapter: BaseQuickAdapter<CommentEntity, *>,
        view: View,
        position: Int,
    ) {
        dialog.adapter?.removeAt(position)
        // Rows shift up after removal, so removing row 3 refreshes the rows now at 3 and 4 with a
        // payload.
        dialog.adapter?.notifyItemRangeChanged(position, 2, "")
    }
}
