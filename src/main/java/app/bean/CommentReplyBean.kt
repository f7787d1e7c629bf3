/*
 * Immutable comment record holding the author, content, creation time, like state and a flag for
 * nested replies.
 */
package app.bean

data class CommentReplyBean(
    val avatar: String? = null,
    val commentId: Long = 0,
    val content: String? = null,
    val createTime: Long = 0,
    val hasChildren: Boolean = false,
    val isLike: Boolean = false,
    val likeCount: Int = 0,
    val nickName: String? = null,
    val userId: Long = 0,
)
