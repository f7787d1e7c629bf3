/*
 * Drives a comment-message screen: getData loads pages of comments through CommentRepository,
 * getReply loads the child replies of one comment, and likeComment likes or unlikes a comment.
 * Each result is written into a MutableLiveData and exposed through its switchUserData wrapper.
 * Reply and like results carry the list index the caller passed in, so observers know which row
 * they belong to.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bean.LikeCommentReq
import livedata.switchUserData
import ads.config.CommentEntity
import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.data.repository.CommentRepository
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class MessageDetailViewModel(val repository: CommentRepository) : BaseRefreshViewModel() {

    /**
     * Sent unchanged, together with page, to getCommentMessageList on every getData call; nothing
     * in this class updates either value.
     */
    var cursor: Long = 0
    var page: Int = 1

    val commentsState = MutableLiveData<DataResult<CommentEntity>>()
    val commentsLiveData = commentsState.switchUserData()

    /**
     * Holds the caller's row index, the nullable Long from the first slot of toItemPair, and the
     * replies it returned.
     */
    private val replyResult = MutableLiveData<Triple<Int, Long?, List<CommentEntity>>>()
    val replyResultLiveData = replyResult.switchUserData()

    // 点赞/取消点赞
    private val likeState = MutableLiveData<Pair<Int, Boolean>>()
    val likeStateLiveData = likeState.switchUserData()

    fun getData(isRefresh: Boolean = true, showLoading: Boolean = false) {
        // A load-more stops when repository.cursor is null: it only ends the refresh UI and sends
        // no request, while a refresh always goes through.
        if (!isRefresh && repository.cursor == null) {
            finishRefresh()
            return
        }
        request(
            { repository.getCommentMessageList(isRefresh, cursor, page) },
            success = {
                @Suppress("UNCHECKED_CAST")
                val result = DataResult(true, isRefresh, it as List<CommentEntity>?)
                commentsState.value = result
                refreshLiveData.value =
                    ViewOptions(isRefresh, true, result.hasItems())
            },
            error = MessageDetailErrorHandler(this, isRefresh),
            showLoading = showLoading,
        )
    }

    fun getReply(index: Int, commentId: Long, nextIndex: Long?) {
        request(
            { repository.service.getCommentChildList(repository.commentId, commentId, nextIndex, 5) },
            success = {
                val item = CommentRepository.toItemPair(it, commentId)
                replyResult.value = Triple(index, item.first, item.second)
            },
            showLoading = true,
        )
    }

    fun likeComment(index: Int, isLikeComment: Boolean, commentId: Long) {
        // A comment id of -1 is ignored, so no like request is sent.
        if (commentId == -1L) return
        request(
            { repository.service.likeComment(LikeCommentReq(commentId, isLikeComment)) },
            success = {
                showToast(if (isLikeComment) R.string.like_comment_success else R.string.like_comment_canceled)
                likeState.value = index to isLikeComment
            },
            showLoading = true,
        )
    }
}
