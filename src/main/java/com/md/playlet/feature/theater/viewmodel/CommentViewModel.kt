/*
 * Loads a target's comments page by page through the repository's cursor, expands reply pages
 * under a comment, toggles comment likes and fetches comment-area ad configs. Each request's
 * result is written to a MutableLiveData, and the UI observes the switchUserData-wrapped LiveData
 * built from it. targetId must be set before loading comments or replies, because both list
 * requests send it.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.config.CommentEntity
import ads.config.DataResult
import app.ad.AdBean
import app.bean.LikeCommentReq
import app.ui.config.ViewOptions
import app.user.data.switchUserData
import com.md.playlet.core.data.repository.CommentRepository
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class CommentViewModel(
    private val repository: CommentRepository,
) : BaseRefreshViewModel() {
    var targetId = 0L
    val commentPagesData = MutableLiveData<DataResult<CommentEntity>>()
    val commentPages: LiveData<DataResult<CommentEntity>> = commentPagesData.switchUserData()
    /**
     * Holds the adapter position, the cursor returned for the next reply page, and that page's
     * reply items.
     */
    private val _repliesData = MutableLiveData<Triple<Int, Long?, List<CommentEntity>>>()
    val replies: LiveData<Triple<Int, Long?, List<CommentEntity>>> = _repliesData.switchUserData()
    private val _likeStateData = MutableLiveData<Pair<Int, Boolean>>()
    val likeState: LiveData<Pair<Int, Boolean>> = _likeStateData.switchUserData()

    private val _adConfigData = MutableLiveData<List<AdBean>>()
    val adConfigs: LiveData<List<AdBean>> = _adConfigData.switchUserData()
    fun loadAdConfig() {
        request({
            repository.service.getAdCommentConfig(3)
        }, success = {
            if (it != null) {
                _adConfigData.value = it
            }
        })
    }

    fun loadComments(isRefresh: Boolean) {
        // Loading more with a null cursor ends the refresh at once without sending a request.
        if (!isRefresh && repository.cursor == null) {
            finishRefresh()
            return
        }
        // A refresh clears the cursor inside the request block, so the first page of 10 is
        // fetched; failures go to CommentErrorHandler with the same refresh flag.
        request(block = {
            if (isRefresh) repository.cursor = null
            repository.service.getCommentList(targetId, repository.cursor, 10)
        }, success = { pageBean ->
            val replyItems = repository.toCommentList(pageBean)
            val entity = DataResult(true, isRefresh, replyItems)
            commentPagesData.value = entity
            refreshLiveData.value = ViewOptions(isRefresh, true, entity.hasItems())
        }, error = CommentErrorHandler(this, isRefresh))
    }

    fun loadReplies(
        position: Int,
        commentId: Long,
        nextCursor: Long?,
    ) {
        request({
            // Replies come five per call, starting from nextCursor.
            repository.service.getCommentChildList(targetId, commentId, nextCursor, 5)
        }, success = {
            val (cursor, items) = CommentRepository.toItemPair(it, commentId)
            _repliesData.value = Triple(position, cursor, items)
        }, showLoading = true)
    }

    fun likeComment(
        position: Int,
        isLiked: Boolean,
        commentId: Long,
    ) {
        // A commentId of -1 skips the request entirely.
        if (commentId == -1L) return
        // On success a toast confirms the like or unlike, and likeState emits the position with
        // the new state so that row can update.
        request({
            repository.service.likeComment(LikeCommentReq(commentId, isLiked))
        }, success = {
            showToast(if (isLiked)
 R.string.like_comment_success else R.string.like_comment_canceled)
            _likeStateData.value = position to isLiked
        }, showLoading = true)
    }
}
