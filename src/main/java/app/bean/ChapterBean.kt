package app.bean

data class ChapterBean(
    //剧集id
    val chapterId: Long = 0,
    //剧集名称
    val chapterName: String? = null,
    //评论数量
    var commentCount: Int = 0,
    //剧集封面
    val cover: String? = null,
    //是否点赞
    var isLike: Boolean = false,
    //点赞数量
    var likeCount: Int = 0,
    //是否付费
    var isPay: Boolean = false,
    //视频地址
    var playUrl: String? = null,
    //序号
    val sort: Int = 0,
    //剧集价格
    val price: Int = 0,
    //字幕地址
    val subtitleUrl: String? = null,
    //是否是横屏
    val isHorizontal: Boolean = false,
    //是否看广告付费
    val isAdPaid: Boolean = false,
    //广告解锁过期时间
    var unlockExpireTime: Long? = null
) {

    /**
     * Only isPay is cleared; isAdPaid, unlockExpireTime and playUrl keep their values after this
     * call.
     */
    fun resetPay() {
        isPay = false
    }
}
