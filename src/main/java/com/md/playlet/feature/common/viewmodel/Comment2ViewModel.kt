/*
 * Deletes and posts comments through the repository's service; on success each call pushes an
 * event into a private LiveData whose switchUserData view is what observers read. Posting builds
 * the new rows locally rather than reloading.
 */
package com.md.playlet.feature.common.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bean.CommentReq
import ads.config.CommentDeleteEvent
import ads.config.CommentEntity
import ads.config.PostCommentResult
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.CommentRepository
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import livedata.switchUserData

class Comment2ViewModel(
    private val repository: CommentRepository
) : BaseRefreshViewModel() {

    private val mutableDeleteState = MutableLiveData<CommentDeleteEvent>()

    val deleteState = mutableDeleteState.switchUserData()

    val mutableComments = MutableLiveData<PostCommentResult>()

    val comments = mutableComments.switchUserData()

    fun deleteComment(index: Int, commentId: Long?, type: Int) {
        commentId?.let {
            // A null id sends nothing; the success event echoes the caller's index and type.
            request({ repository.service.deleteComment(commentId) }, success = {
                mutableDeleteState.value = CommentDeleteEvent(index, commentId, type)
            })
        }
    }

    fun post(content: String?, param: CommentParams?) {
        // Blank content or missing params return without a request.
        if (content?.trim().isNullOrEmpty() || param == null) return
        val req = CommentReq(param.chapterId, content, param.commentId)
        // On success it is the service's returned value; the new row's cid is the current time in
        // whole seconds (12345 ms gives 12345/1000*1000/1000 = 12), and it counts as a reply only
        // with a parent and not from a reply message.
        request({ repository.service.addComment(req) }, success = {
            val isReply = param.commentId != null && !param.fromReplyMessage
            var toUserName: String? = null
            if (param.type == 1) {
                toUserName = param.userName
            }

            val tmp: Long = 1000
            val cid: Long = System.currentTimeMillis() / tmp * tmp / tmp
            val rCid = CommentEntity(
                UserManager.getToken(), it, content, cid, false, 0,
                UserManager.currentUser?.nickName, UserManager.currentUser?.userId ?: -1L,
                false, 0, toUserName, if (isReply) 1 else 0
            )
            val comments = ArrayList<CommentEntity>()
            comments += rCid
            val parentId = param.commentId
            if (parentId == null || param.fromReplyMessage) {
                // No parent, or a reply from a message: a viewType 3 row follows the user's own
                // row.
                comments += CommentEntity(commentId = it, viewType = 3)
            } else {
                // Otherwise a viewType 2 row tied to the parent is added only for type 0 parents
                // without children.
                if (param.type == 0 && !param.hasChildren) {
                    comments += CommentEntity(commentId = it, rootCommentId = parentId, viewType = 2)
                }
            }
            mutableComments.value = PostCommentResult(param.index, comments)
        })
    }
}
