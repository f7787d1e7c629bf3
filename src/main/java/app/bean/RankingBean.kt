/*
 * Carries one entry of a ranking list: series identity, cover, intro, episode count, progress,
 * tags and the list it belongs to, with value equality over all eight fields.
 */
package app.bean

class RankingBean {
    val cover: String? = null
    val seriesId: Long = 0

    val seriesName: String? = null

    val seriesCount: Int = 0

    /**
     * 简介
     */
    val seriesIntro: String? = null

    /**
     * 连载状态
     */
    val seriesProgress: Int = 0

    /**
     * 排序(1=最热排行；2= 飙升榜；3=搜索排行；4=最新排行)
     */
    val sort: Int = 0

    /**
     * Compared with list equality, so the same tags in another order make two beans unequal.
     */
    val tagNames: List<String>? = null
    /**
     * Every field must match, so two entries with the same seriesId still differ if any other
     * field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingBean) return false

        if (cover != other.cover) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (seriesCount != other.seriesCount) return false
        if (seriesIntro != other.seriesIntro) return false
        if (seriesProgress != other.seriesProgress) return false
        if (sort != other.sort) return false
        if (tagNames != other.tagNames) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31; a null cover, name, intro or tag
     * list adds 0.
     */
    override fun hashCode(): Int {
        var result = cover?.hashCode() ?: 0
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + seriesCount
        result = 31 * result + (seriesIntro?.hashCode() ?: 0)
        result = 31 * result + seriesProgress
        result = 31 * result + sort
        result = 31 * result + (tagNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankingBean(cover=$cover, seriesId=$seriesId, seriesName=$seriesName, seriesCount=$seriesCount, seriesIntro=$seriesIntro, seriesProgress=$seriesProgress, sort=$sort, tagNames=$tagNames)"
    }

    /**
     * Values the sort field is matched against; they follow the same 1-to-4 numbering given in the
     * sort comment.
     */
    companion object {
        /**
         * 榜单种类
         */
        const val HOT: Int = 1

        const val SOARING: Int = 2

        const val SEARCH: Int = 3

        const val NEWEST: Int = 4


    }
}
