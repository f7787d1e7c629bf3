/*
 * Handles the result of posting a comment in MessageDetailActivity. The value is cast to
 * PostCommentResult, and a target adapter position is worked out from its index and the
 * CommentParams. If needsIndex allows it, the comments are inserted there. Then the activity's
 * refresh state, scroll position and shared video action event are updated.
 */
package com.md.playlet.feature.account.activity

import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.model.entity.CommentParams
import ads.config.PostCommentResult
import ads.config.VideoActionEntity

/**
 * 评论发送结果回调，把新评论插入列表
 */
class CommentResultFunction(private val activity: MessageDetailActivity, private val params: CommentParams, private val needsIndex: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val commentResult = value as PostCommentResult
        val index = commentResult.index
        val comments = commentResult.comments

        //最后一条是会话item时，标记前一项有子回复
        val isConversionItem = (comments.lastOrNull()?.viewType == 2)
        // A trailing comment of viewType 2 marks the item just above index as having child
        // replies.
        if (isConversionItem) {
            activity.mAdapter.getItem(index - 1)?.hasChildren = true
        }

        // Insertion is skipped when replying by commentId with type 0 and the item already at
        // index has viewType 2.
        val isLastItemOnScreen = (params.commentId != null) && (params.type == 0) && !isConversionItem
                && (activity.mAdapter.getItem(index)?.viewType == 2)
        if (needsIndex && !isLastItemOnScreen) {
            // 1. 定义我们最终要插入的位置变量
            val insertPosition: Int

            // 2. index在前两个位置内时按发布新评论处理
            if (index <= 2) {
                // 3. 寻找 "All Comments" 标题的位置
                val allCommentTitlePosition = activity.mAdapter.items.indexOfFirst {
                    it.isAllCommentTitle
                }

                // Example: with the title at position 1 and index 0, insertPosition is 2. With no
                // title, index itself is used.
                if (allCommentTitlePosition != -1) {
                    // 4. 插入到 标题的 *下面*
                    insertPosition = allCommentTitlePosition + 1
                } else {
                    // 找不到标题，插入到index
                    insertPosition = index
                }
            } else {
                // 判断是否是回复会话消息
                if (params.fromReplyMessage) insertPosition = index + 1 //保留会话item
                else insertPosition = index
            }

            logDebug("index: $index, targetIndex: $insertPosition")
            activity.mAdapter.addAll(insertPosition, comments)
            // Rebinds the item before the insertion point and the first inserted item with an
            // empty payload.
            activity.mAdapter.notifyItemRangeChanged(insertPosition - 1, 2, "")
        }

        // Index 0 ends a pending pull-to-refresh and scrolls the list to the top.
        if (index == 0) {
            activity.refreshLayout.finishRefresh()
            activity.recyclerBinding.recyclerView.scrollToPosition(0)
        }
        activity.eventViewModel.videoActions.value = arrayListOf(VideoActionEntity(activity.viewModel.repository.commentId, 3, true))
    }
}
