/*
 * Holds a short-drama series as shown on its detail page: identity, author, purchase and VIP
 * state, ad-unlock trial counts, playback position, barrage switch and the chapter list.
 * Constructor values feed equality and hashing, while state kept only in the body (unlockByAd,
 * seriesCount, transPosition and the server-data flag) stays outside them. Several compared fields
 * are var, so changing them alters the hash of an instance already stored as a set element or map
 * key.
 */
package app.bean

class SeriesDetailBean(
    /**
     * 短剧系列 ID
     */
    val seriesId: Long = 0,

    /**
     * 短剧系列名称
     */
    val seriesName: String? = null,

    /**
     * 封面 url
     */
    private val cover: String? = null,

    /**
     * 是否已收藏 boolean
     */
    var isCollect: Boolean = false,

    /**
     * 是否已自动购买 boolean
     */
    var autoBuy: Boolean = false,

    /**
     * 当前集本剧集的唯一标识/ID
     */
    var chapterId: Long? = null,

    /**
     * 上一次播放进度
     */
    var playProgress: Long? = null,

    /**
     * 全集购买价格
     */
    var totalPrice: Int = 0,

    /**
     * 是否已全剧付费 isFullSeriesPaid boolean
     */
    val isFullSeriesPaid: Boolean = false,

    /**
     * 上传作者 id
     */
    val userId: Long = 0,

    /**
     * 头像 url
     */
    val avatar: String? = null,

    /**
     * 昵称
     */
    val nickName: String? = null,

    /**
     * 上次在线时间(时间戳)
     */
    val onlineTime: Long = 0,

    openBarrage: Boolean = false,

    /**
     * true=VIP，false=非VIP
     */
    val isVip: Boolean = false,

    /**
     * VIP过期时间戳。业务侧需注意空指针处理。
     */
    val vipExpireTime: Long? = null,

    /**
     * 试看最大集数。业务侧需注意空指针处理。
     */
    val maxAdEpisodesPerDay: Int? = null,

    /**
     * 试看当前集数
     */
    var currentAdEpisodesPerDay: Int = 0,

    /**
     * 全部剧集
     */
    val chapters: ArrayList<ChapterBean>? = null,
) {
    /**
     * One-way switch: the flag has a private setter, so once an instance is marked as server data
     * nothing outside the class can set it back to false.
     */
    fun setServerApiData() {
        this.isServerApiData = true;
    }

    /**
     * 标识这个项目目前是真实的服务器数据呢,还是一个固定的假数据
     */
    var isServerApiData: Boolean = false

    private set

    /**
     * 是否已全剧免广 unlockByAd boolean
     */
    var unlockByAd: Boolean = false

    /**
     * 全集数
     */
    var seriesCount: Int = 0

    /**
     * 弹幕开启状态
     */
    var openBarrage: Boolean = openBarrage

    /**
     * 等于-1是没有赋值进去
     */
    var transPosition: Int = -1

    /**
     * Compares all 19 constructor values, with chapters compared as lists in order; unlockByAd,
     * seriesCount, transPosition and isServerApiData are ignored, so beans differing only there
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesDetailBean) return false

        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (cover != other.cover) return false
        if (isCollect != other.isCollect) return false
        if (autoBuy != other.autoBuy) return false
        if (chapterId != other.chapterId) return false
        if (playProgress != other.playProgress) return false
        if (totalPrice != other.totalPrice) return false
        if (isFullSeriesPaid != other.isFullSeriesPaid) return false
        if (userId != other.userId) return false
        if (avatar != other.avatar) return false
        if (nickName != other.nickName) return false
        if (onlineTime != other.onlineTime) return false
        // Reads the body property, which starts from the constructor's openBarrage argument but
        // may change afterwards.
        if (openBarrage != other.openBarrage) return false
        if (isVip != other.isVip) return false
        if (vipExpireTime != other.vipExpireTime) return false
        if (maxAdEpisodesPerDay != other.maxAdEpisodesPerDay) return false
        if (currentAdEpisodesPerDay != other.currentAdEpisodesPerDay) return false
        if (chapters != other.chapters) return false

        return true
    }

    /**
     * Folds the same 19 values as equals, in the same order, with multiplier 31, so equal beans
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + isCollect.hashCode()
        result = 31 * result + autoBuy.hashCode()
        // Null maps to 0, so a null chapterId and a chapterId of 0 contribute the same amount.
        result = 31 * result + (chapterId?.hashCode() ?: 0)
        result = 31 * result + (playProgress?.hashCode() ?: 0)
        result = 31 * result + totalPrice
        result = 31 * result + isFullSeriesPaid.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + onlineTime.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so toggling the barrage switch
        // changes the hash.
        result = 31 * result + openBarrage.hashCode()
        result = 31 * result + isVip.hashCode()
        result = 31 * result + (vipExpireTime?.hashCode() ?: 0)
        result = 31 * result + (maxAdEpisodesPerDay?.hashCode() ?: 0)
        result = 31 * result + currentAdEpisodesPerDay
        result = 31 * result + (chapters?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private cover and the current barrage state but none of unlockByAd, seriesCount,
     * transPosition or isServerApiData.
     */
    override fun toString(): String {
        return "SeriesDetailBean(" +
                "seriesId=$seriesId, " +
                "seriesName=$seriesName, " +
                "cover=$cover, " +
                "isCollect=$isCollect, " +
                "autoBuy=$autoBuy, " +
                "chapterId=$chapterId, " +
                "playProgress=$playProgress, " +
                "totalPrice=$totalPrice, " +
                "isFullSeriesPaid=$isFullSeriesPaid, " +
                "userId=$userId, " +
                "avatar=$avatar, " +
                "nickName=$nickName, " +
                "onlineTime=$onlineTime, " +
                "openBarrage=$openBarrage, " +
                "isVip=$isVip, " +
                "vipExpireTime=$vipExpireTime, " +
                "maxAdEpisodesPerDay=$maxAdEpisodesPerDay, " +
                "currentAdEpisodesPerDay=$currentAdEpisodesPerDay, " +
                "chapters=$chapters" +
                ")"
    }
}
