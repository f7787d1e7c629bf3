/*
 * Handles a tap on a comment's child view by handing a CommentLikeAction for that position to
 * LoginGuard.requireLogin, which decides whether and when the action runs.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.CommentEntity
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.theater.adapter.CommentListAdapter

/** 评论项点击事件监听器 */
class CommentItemActionListener(
    val adapter: CommentListAdapter,
    val dialog: CommentListDialog,
) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {

    override fun onItemClick(
        adapter: BaseQuickAdapter<CommentEntity, *>,
        view: View,
        position: Int,
    ) {
        // Uses the CommentListAdapter captured at construction, not the adapter passed to
        // onItemClick.
        LoginGuard.requireLogin(
            CommentLikeAction(this.adapter, position, dialog)
        )
    }
}
