/*
 * The refresh layout passed in is not used; the reload goes through the dialog's view model, with
 * true asking for the first page.
 */
package androidx.media3.exoplayer.source

import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of the comment sheet: reloads the first page of comments.
 */
class b0_2(@JvmField val a: CommentListDialog) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        a.viewModel.loadComments(true)
    }
}
