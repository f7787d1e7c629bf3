/*
 * Describes one reply in a comment thread: author, replied-to nickname, text, timestamp and like
 * state, compared and hashed across all nine fields.
 */
package app.bean

class ReplyBean {
    val avatar: String? = null
    val commentId: Long = 0
    val content: String? = null

    /**
     * 回复时间
     */
    val createTime: Long = 0
    val isLike: Boolean = false
    val likeCount: Int = 0
    val nickName: String? = null
    val replyNickName: String? = null
    val userId: Long = 0
    /**
     * All nine fields must match, so the same commentId with a changed likeCount or isLike counts
     * as a different reply.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyBean) return false

        if (avatar != other.avatar) return false
        if (commentId != other.commentId) return false
        if (content != other.content) return false
        if (createTime != other.createTime) return false
        if (isLike != other.isLike) return false
        if (likeCount != other.likeCount) return false
        if (nickName != other.nickName) return false
        if (replyNickName != other.replyNickName) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31; null strings contribute 0, and
     * Long fields hash by folding their high and low 32 bits.
     */
    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + commentId.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        // Boolean hashing gives 1231 for true and 1237 for false, so toggling a like changes the
        // hash.
        result = 31 * result + isLike.hashCode()
        result = 31 * result + likeCount
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (replyNickName?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReplyBean(avatar=$avatar, commentId=$commentId, content=$content, createTime=$createTime, isLike=$isLike, likeCount=$likeCount, nickName=$nickName, replyNickName=$replyNickName, userId=$userId)"
    }


}
