/*
 * Callback that picks its job by kind: 0 treats payload as the loading dialog's cancel action, and
 * any other value treats payload as a MessageDetailActivity and item as a page of replies to merge
 * into its comment list.
 */
package com.md.playlet.core.ui.ext

import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.account.activity.MessageDetailActivity
import ads.config.CommentEntity

class MultiTypeCallback(
    private val payload: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        return when (kind) {
            // Clears the shared loadingDialog before running the caller's action, which may be
            // null.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val customDismissAction = payload as (() -> Unit)?
                loadingDialog = null
                logVerbose("Loading dialog has been canceled in fragment")
                customDismissAction?.invoke()
                Unit
            }

            else -> run {
                val activity = payload as MessageDetailActivity
                @Suppress("UNCHECKED_CAST")
                val triple = item as Triple<Int, Long?, List<CommentEntity>>
                val (position, nextIndex, replies) = triple
                // 更新当前主评论，标记已经展开
                if (nextIndex == null) {
                    val adapter = activity.mAdapter
                    val parent = adapter.getItem(position) as CommentEntity?
                    parent?.hasMore = false
                    adapter.notifyItemChanged(position, "expand")
                }
                // 插入子评论
                if (replies.isNotEmpty()) {
                    val adapter = activity.mAdapter
                    val strategy = adapter.getItem(position) as CommentEntity?
                    if (strategy != null) {
                        strategy.nextIndex = nextIndex
                        // Example: a parent with replyCount 5 that receives 3 replies ends at 8,
                        // and nextIndex is kept for the next page request.
                        strategy.replyCount += replies.size
                    }
                    adapter.addAll(position, replies)
                    // 通知主评论更新合并行标记
                    adapter.notifyItemChanged(position - 1, "")
                    activity.refreshLayout.finishLoadMore()
                }
                Unit
            }
        }
    }
}
