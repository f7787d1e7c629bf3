/*
 * Groups a chapter id, the content and a reply target id for a comment request, and each of them
 * may be null.
 */
package app.bean

data class CommentReq(
    val chapterId: Long?,
    val content: String?,
    val replyCommentId: Long?
)
