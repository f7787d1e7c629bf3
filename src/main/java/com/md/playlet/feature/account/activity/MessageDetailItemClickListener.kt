package com.md.playlet.feature.account.activity

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Forwards a tapped item's position to the activity's comment dialog. It keeps a strong reference
 * to the activity.
 */
class MessageDetailItemClickListener(activity: MessageDetailActivity) : BaseQuickAdapter.b<Any> {
    private val activity = activity
    override fun a(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        activity.showCommentDialog(position)
    }
}
