package app.bean

/**
 * 剧集页面数据
 */
data class ProgramGroupBean(
    //分集范围列表（eg.:1-30 | 31-60）
    var titleList: List<ChapterRange>? = null,
    //剧集列表
    var programList: List<ChapterBean>? = null,
    //当前剧名
    val seriesName: String? = null,
    //待付费剧集数量
    val pendingPayCount: Int = 0,
    //是否可以一次性解锁全集
    val canPayWholeVideo: Boolean = false,
    //一次性解锁价格
    val totalPrice: Int = 0,
    //是否可以一次性广告解锁全集
    val unlockByAd: Boolean = false
)
