package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.config.CommentEntity
import ads.config.DataResult
import app.ad.AdBean
import app.bean.LikeCommentReq
import app.ui.config.ViewOptions
import livedata.asLiveData
import com.md.playlet.core.data.repository.CommentRepository
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class CommentViewModel(
    private val repository: CommentRepository,
) : BaseRefreshViewModel() {
    /**
     * Must be set before loading comments or replies.
     */
    var targetId = 0L
    private val _commentPageData = MutableLiveData<DataResult<CommentEntity>>()
    val commentPages: LiveData<DataResult<CommentEntity>> = _commentPageData.asLiveData()
    private val _repliesData = MutableLiveData<Triple<Int, Long, List<CommentEntity>>>()
    val replies: LiveData<Triple<Int, Long, List<CommentEntity>>> = _repliesData.asLiveData()
    private val _likeStateData = MutableLiveData<Pair<Int, Boolean>>()
    val likeState: LiveData<Pair<Int, Boolean>> = _likeStateData.asLiveData()

    private val _adConfigData = MutableLiveData<List<AdBean>>()
    val adConfigs: LiveData<List<AdBean>> = _adConfigData.asLiveData()
    fun loadAdConfig() {
        request({
            repository.service.getAdConfigs(3)
        }, onSuccess = {
            if (it != null) {
                _adConfigData.value = it
            }
        })
    }

    fun loadComments(isRefresh: Boolean) {
        // A null cursor on a load-more means no further pages, so the refresh state is closed
        // without a request.
        if (!isRefresh && repository.replyCursor == null) {
            finishRefresh()
            return
        }
        // The cursor is cleared inside the request block, so a refresh always fetches from the
        // first page, 10 items at a time.
        request(block = {
            if (isRefresh) repository.replyCursor = null
            repository.service.getComments(targetId, repository.replyCursor, 10)
        }, onSuccess = { pageBean ->
            val replyItems = repository.buildReplyItems(pageBean)
            val entity = DataResult(replyItems, true, isRefresh)
            _commentPageData.value = entity
            refreshLiveData.value = ViewOptions(isRefresh, true, entity.hasItems)
        }, onError = CommentErrorHandler(this, isRefresh))
    }

    fun loadReplies(
        position: Int,
        commentId: Long,
        nextCursor: Long?,
    ) {
        request({
            repository.service.getReplies(targetId, commentId, nextCursor, 5)
        }, onSuccess = {
            val (cursor, items) = repository.toItemPair(it, commentId)
            _repliesData.value = Triple(position, cursor, items)
        }, showLoading = true)
    }

    fun likeComment(
        position: Int,
        isLiked: Boolean,
        commentId: Long,
    ) {
        // A comment id of -1 never reaches the server.
        if (commentId == -1L) return
        request({
            repository.service.likeComment(LikeCommentReq(commentId, isLiked))
        }, onSuccess = {
            showToast(if (isLiked) R.string.like_comment_success else R.string.like_comment_canceled)
            _likeStateData.value = position to isLiked
        }, showLoading = true)
    }
}
