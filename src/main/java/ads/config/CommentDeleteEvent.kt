package ads.config

/**
 * A deleted comment: its row in the list, its id, and its type (0 a top-level comment, 1 a reply).
 */
data class CommentDeleteEvent(
    val index: Int,
    val commentId: Long,
    val type: Int,
)
