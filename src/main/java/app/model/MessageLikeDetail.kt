package app.model

/**
 * 点赞我的消息父评论信息
 * @param commentId      评论id
 * @param chapterId      章节id
 * @param chapterName    章节名称
 * @param seriesId       剧id
 * @param seriesName     剧名
 * @param nickName       用户昵称
 * @param content        评论内容
 * @param createTime     评论时间
 * @param userId         用户id
 * @param commentCount   评论的回复数量
 * @param likeCount      点赞数量
 * @param isLike         是否点赞
 * @param hasChildren    是否有子评论
 * @param cover          剧集封面url
 * @param avatar         用户头像
 */
data class MessageLikeDetail(
    val avatar: String? = null,
    val chapterId: Long = 0,
    val chapterName: String? = null,
    val commentId: Long = 0,
    val commentCount: Int = 0,
    val content: String? = null,
    val cover: String? = null,
    val createTime: Long = 0,
    val hasChildren: Boolean = false,
    val isLike: Boolean = false,
    val likeCount: Int = 0,
    val nickName: String? = null,
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val userId: Long = 0
) {
    /**
     * This replaces the generated toString, so a new constructor field is not printed unless it is
     * added here as well.
     */
    override fun toString(): String {
        // Log lines carry the label MessageLikeDetailBean, not the class name. Fields print in
        // declaration order, and unset strings show as null.
        return "MessageLikeDetailBean(" +
                "avatar=$avatar, " +
                "chapterId=$chapterId, " +
                "chapterName=$chapterName, " +
                "commentId=$commentId, " +
                "commentCount=$commentCount, " +
                "content=$content, " +
                "cover=$cover, " +
                "createTime=$createTime, " +
                "hasChildren=$hasChildren, " +
                "isLike=$isLike, " +
                "likeCount=$likeCount, " +
                "nickName=$nickName, " +
                "seriesId=$seriesId, " +
                "seriesName=$seriesName, " +
                "userId=$userId" +
                ")"
    }
}
