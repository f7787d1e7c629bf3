package app.model

import app.bean.CommentReplyBean

/**
 * 评论我的消息评论详情
 * @param chapterId 章节id
 * @param chapterName 章节名称
 * @param commentCount 评论的回复数量
 * @param cover 剧集封面url
 * @param seriesId 剧id
 * @param seriesName 剧名
 * @param comment 本身评论
 * @param replyComment 回复评论
 * @param replyComments 子评论
 */
data class MessageReplyDetail(
    val chapterId: Long = 0,
    val chapterName: String? = null,
    val commentCount: Int = 0,
    val cover: String? = null,
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val comment: CommentReplyBean? = null,
    val replyComment: CommentReplyBean? = null,
    val replyComments: List<CommentReplyBean>? = null
) {
    /**
     * Nested beans print through their own toString. replyComments prints as a bracketed list, or
     * as null when absent.
     */
    override fun toString(): String {
        // The label reads MessageReplyDetailBean, not the class name.
        return "MessageReplyDetailBean(" +
                "chapterId=$chapterId, " +
                "chapterName=$chapterName, " +
                "commentCount=$commentCount, " +
                "cover=$cover, " +
                "seriesId=$seriesId, " +
                "seriesName=$seriesName, " +
                "comment=$comment, " +
                "replyComment=$replyComment, " +
                "replyComments=$replyComments" +
                ")"
    }
}
