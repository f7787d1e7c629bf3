/*
 * Neither field has a default, so callers must supply both the comment id and the boolean status.
 */
package app.bean

data class LikeCommentReq(
    val commentId: Long,
    val status: Boolean
)
