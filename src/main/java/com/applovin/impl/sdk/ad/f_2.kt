/*
 * Every b reaches the else branch, so a must be a CommentListDialog or the cast throws. The
 * request goes to its view model with false.
 */
package com.applovin.impl.sdk.ad

import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Load-more listener chosen by b. 2: the comment sheet loads its next page of comments.
 */
class f_2(@JvmField val a: Any, @JvmField val b: Int) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (b) {
            else -> (a as CommentListDialog).viewModel.loadComments(false)
        }
    }
}
