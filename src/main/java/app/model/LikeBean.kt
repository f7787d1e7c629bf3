/*
 * Holds a chapter and its series, set through constructor defaults, with value equality over the
 * constructor fields plus createTime.
 */
package app.model

class LikeBean(
    val chapterId: Long = 0L,
    val chapterName: String? = null,
    val cover: String? = null,
    val seriesId: Long = 0L,
    val seriesName: String? = null
) {
    /**
     * Not a constructor parameter, so every instance built here keeps 0 and two beans with equal
     * constructor arguments compare equal.
     */
    val createTime: Long = 0L

    /**
     * Starts from chapterId and folds each later field by 31, null as 0; LikeBean() with all
     * defaults hashes to 0.
     */
    override fun hashCode(): Int {
        var result = chapterId.hashCode()
        result = 31 * result + (chapterName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeBean) return false

        if (chapterId != other.chapterId) return false
        if (chapterName != other.chapterName) return false
        if (cover != other.cover) return false
        if (createTime != other.createTime) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false

        return true
    }

    override fun toString(): String {
        return "LikeBean(chapterId=$chapterId, chapterName=$chapterName, cover=$cover, createTime=$createTime, seriesId=$seriesId, seriesName=$seriesName)"
    }


}
