/*
 * Builds the flat row lists for comment screens, where viewType marks each row: 0 comment, 1 child
 * reply, 2 expand/collapse, 3 row after each comment, 4 section title, 5 video card.
 * getCommentMessageList, on refresh, loads a liked comment (type 1) or a reply (type 2) and builds
 * its header rows. For type 1 it then pages the chapter's comments through toCommentList, which
 * advances the shared cursor. The chapter id saved in commentId during refresh is reused by later
 * non-refresh calls, so a refresh must come first. toItemPair converts a page of child replies
 * without touching repository state.
 */
package com.md.playlet.core.data.repository

import ads.config.CommentEntity
import androidx.core.content.ContextCompat
import app.bean.CommentReplyBean
import app.bean.ReplyBean
import app.model.LikeBean
import app.network.api.VideoApi
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.R
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.network.ApiResponse

class CommentRepository(
    val service: VideoApi
) {

    /**
     * Holds the chapterId of the loaded message, used as the key for getCommentList.
     */
    var commentId: Long = 0
    /**
     * Next-page cursor for getCommentList; toCommentList overwrites it on every page.
     */
    var cursor: Long? = null
    /**
     * Commentid of the root comment shown in the type 1 header.
     */
    var rootCommentId: Long? = null
    private var lastReplyId: Long? = null

    /**
     * For type 1 the refresh call returns header rows followed by the first comment page, and
     * later calls return only the next page. For type 2 only a refresh returns rows, all from one
     * detail request with no paging.
     */
    suspend fun getCommentMessageList(refresh: Boolean, id: Long, type: Int): ApiResponse<*> {
        val list = arrayListOf<CommentEntity>()
        if (type == 1) {
            // Header rows are added in this order: video card (5), "current comment" title (4),
            // the root comment (0), an optional expand row (2), then "all comments" title (4)
            // carrying the total count.
            if (refresh) {// 查询根评论
                val response = service.getCommentMessageLikeDetail(id)
                val data = response.responseData
                if (data != null && response.isSuccess) {
                    rootCommentId = data.commentId
                    list.add(
                        CommentEntity(
                            viewType = 5,
                            videoBean = LikeBean(
                                chapterId = data.chapterId,
                                chapterName = data.chapterName,
                                cover = data.cover,
                                seriesId = data.seriesId,
                                seriesName = data.seriesName
                            )
                        )
                    )// 消息
                    list.add(
                        CommentEntity(
                            viewType = 4,
                            content = ContextCompat.getString(AppGlobals.getApp(), R.string.current_comment)
                        )
                    )// 当前评论
                    val entity = CommentEntity(
                        avatar = data.avatar,
                        commentId = data.commentId,
                        content = data.content,
                        createTime = data.createTime,
                        isLike = data.isLike,
                        likeCount = data.likeCount,
                        nickName = data.nickName,
                        userId = data.userId,
                        hasChildren = data.hasChildren,
                        viewType = 0
                    )
                    list.add(entity)// 根评论
                    // Only comments with children get an expand/collapse row, keyed to this
                    // comment's id.
                    if (entity.hasChildren) {// 展开/收起子评论
                        list.add(
                            CommentEntity(
                                viewType = 2,
                                rootCommentId = entity.commentId,
                                hasMore = true
                            )
                        )
                    }
                    list.add(
                        CommentEntity(
                            viewType = 4,
                            content = ContextCompat.getString(AppGlobals.getApp(), R.string.all_comment),
                            commentCount = data.commentCount
                        )
                    )// 所有评论
                    // Later pages for this message are fetched by chapter id, so the non-refresh
                    // path depends on this value from a previous refresh.
                    commentId = data.chapterId
                } else {
                    // A failed or empty detail response is passed through with its message and
                    // code, and no comment page is requested.
                    return ApiResponse.ResponseFactory.errors<Any>(response.responseMsg).apply {
                        code = response.responseCode
                    }
                }
            }
        } else if (type == 2) {
            if (refresh) {// 查询子评论
                val response = service.getCommentMessageReplyDetail(id)
                val data = response.responseData
                if (data != null && response.isSuccess) {
                    commentId = data.chapterId
                    // For replies the comment itself is placed above the video card, unlike the
                    // type 1 layout.
                    data.comment?.let { comment: CommentReplyBean ->
                        val item = comment.toCommentItem()
                        lastReplyId = item.commentId
                        list.add(item)
                    }//子评论
                    list.add(
                        CommentEntity(
                            viewType = 5,
                            videoBean = LikeBean(
                                chapterId = data.chapterId,
                                chapterName = data.chapterName,
                                cover = data.cover,
                                seriesId = data.seriesId,
                                seriesName = data.seriesName
                            )
                        )
                    )// 消息
                    list.add(
                        CommentEntity(
                            viewType = 4,
                            content = ContextCompat.getString(AppGlobals.getApp(), R.string.current_reply)
                        )
                    )// 当前回复
                    data.replyComment?.let { reply: CommentReplyBean ->
                        list.add(reply.toCommentItem())
                    }//子回复
                    list.add(
                        CommentEntity(
                            viewType = 4,
                            content = ContextCompat.getString(AppGlobals.getApp(), R.string.all_reply),
                            commentCount = data.replyComments?.size.unboxIntOrZero()
                        )
                    )// 当前评论下的回复
                    // Each reply is followed by a viewType 3 row carrying its id, in the same way
                    // toCommentList adds one after each comment.
                    data.replyComments?.forEach { reply ->
                        val item = reply.toCommentItem()
                        list.add(item)
                        list.add(
                            CommentEntity(
                                viewType = 3,
                                commentId = item.commentId
                            )
                        )
                    }
                } else {
                    return ApiResponse.ResponseFactory.errors<Any>(response.responseMsg).apply {
                        code = response.responseCode
                    }
                }
            }
            // Type 2 never reaches the paged getCommentList call; a non-refresh call returns an
            // empty list.
            return ApiResponse.ResponseFactory.success(list)
        } else {
            return ApiResponse.ResponseFactory.success(list)
        }
        // Only type 1 reaches this point, since the other branches return early.
        if (refresh) {
            cursor = null
        }
        // Fetches 10 comments per page; with refresh the cursor is null and the first page is
        // loaded.
        val activityResponse = service.getCommentList(commentId, cursor, 10)
        list.addAll(toCommentList(activityResponse.responseData))
        return ApiResponse.ResponseFactory.success(list)
    }

    /**
     * 将评论分页数据转换为列表项，并记录下一页游标
     */
    fun toCommentList(data: PagingBean<CommentReplyBean>): ArrayList<CommentEntity> {
        // Storing nextIndex here ties the paging cursor to whichever page was converted last.
        cursor = data.nextIndex
        val list = arrayListOf<CommentEntity>()
        data.items?.forEach {
            val entity = CommentEntity(
                avatar = it.avatar,
                commentId = it.commentId,
                content = it.content,
                createTime = it.createTime,
                isLike = it.isLike,
                likeCount = it.likeCount,
                nickName = it.nickName,
                userId = it.userId,
                hasChildren = it.hasChildren,
                viewType = 0
            )
            list.add(entity)
            // Each comment yields two or three rows: e.g. two comments where only the first has
            // children give 0, 2, 3, 0, 3, five rows in total.
            if (it.hasChildren) {// 展开/收起子评论
                list.add(
                    CommentEntity(
                        viewType = 2,
                        rootCommentId = entity.commentId,
                        hasMore = true
                    )
                )
            }
            list.add(
                CommentEntity(
                    viewType = 3,
                    commentId = it.commentId
                )
            )
        }
        return list
    }

    companion object {
        /**
         * Maps a single reply bean into a top-level comment row and always sets hasChildren to
         * false, so no expand row follows it.
         */
        private fun CommentReplyBean.toCommentItem() =
            CommentEntity(
                avatar = avatar,
                commentId = commentId,
                content = content,
                createTime = createTime,
                isLike = isLike,
                likeCount = likeCount,
                nickName = nickName,
                userId = userId,
                hasChildren = false,
                viewType = 0
            )

        /**
         * Turns a page of child replies into viewType 1 rows tagged with rootCommentId and returns
         * the page's nextIndex with them, leaving the caller to keep that cursor.
         */
        fun toItemPair(data: PagingBean<ReplyBean>, rootCommentId: Long): Pair<Long?, ArrayList<CommentEntity>> {
            val list = arrayListOf<CommentEntity>()
            data.items?.forEach {
                list.add(
                    CommentEntity(
                        viewType = 1,
                        commentId = it.commentId,
                        content = it.content,
                        avatar = it.avatar,
                        createTime = it.createTime,
                        isLike = it.isLike,
                        likeCount = it.likeCount,
                        nickName = it.nickName,
                        userId = it.userId,
                        hasChildren = false,
                        rootCommentId = rootCommentId,
                        replyNickName = it.replyNickName
                    )
                )
            }
            // The first value is the next cursor, null when the source page carries none.
            return Pair(data.nextIndex, list)
        }
    }

}
