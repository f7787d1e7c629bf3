package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/** 评论弹框中，评论项的监听器 */
class CommentItemLongClickListener(
    val dialog: CommentListDialog,
) : BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A long press opens the detail dialog for that position.
        dialog.showDetailDialog(position)
    }

}
