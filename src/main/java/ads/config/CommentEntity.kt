/*
 * Holds one comment's author, text, like state and reply paging values such as nextIndex, hasMore
 * and replyCount. It can also carry a video bean, a comment count, a title flag, or an ad view
 * with its AdEntity. These default to null or false, while likes, reply counts and paging fields
 * stay mutable.
 */
package ads.config

import android.view.View
import app.model.LikeBean

data class CommentEntity(
    val avatar: String? = null,
    val commentId: Long = 0L,
    val content: String? = null,
    val createTime: Long = 0L,
    var isLike: Boolean = false,
    var likeCount: Int = 0,
    val nickName: String? = null,
    val userId: Long = 0L,
    var hasChildren: Boolean = false,
    val rootCommentId: Long = 0L,
    val replyNickName: String? = null,
    val viewType: Int = 0,
    var nextIndex: Long? = null,
    var hasMore: Boolean = false,
    var replyCount: Int = 0,
    val videoBean: LikeBean? = null,
    val commentCount: Int = 0,
    val isAllCommentTitle: Boolean = false,
    val adView: View? = null,
    val adEntity: AdEntity? = null,
)
