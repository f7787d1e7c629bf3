/*
 * Forwards a child-view click on a comment row to the held MessageDetailActivity, which opens the
 * comment dialog for that row's position.
 */
package com.md.playlet.feature.account.activity

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.CommentEntity

class MessageDetailItemClickListener(activity: MessageDetailActivity) : BaseQuickAdapter.OnItemChildClickListener<CommentEntity> {
    private val activity = activity
    override fun onItemClick(adapter: BaseQuickAdapter<CommentEntity, *>, view: View, position: Int) {
        activity.showCommentDialog(position)
    }
}
