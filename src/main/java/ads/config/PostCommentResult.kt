/*
 * Pairs an int index with a comment list; neither field is nullable.
 */
package ads.config

data class PostCommentResult(
    val index: Int,
    val comments: List<CommentEntity>,
)
