/*
 * Holds one search hit: series id, name and cover from the constructor, plus a status field, all
 * four taking part in equality and hashing.
 */
package app.bean

class SearchVideoBean(
    /**
     * 系列 ID
     */
    val seriesId: Long = 0,

    /**
     * 系列名称
     */
    val seriesName: String? = null,

    /**
     * 封面 url
     */
    val cover: String? = null,
) {
    /**
     * 状态 status
     */
    val status: Int = 0
    /**
     * Status lives outside the constructor, so it cannot be passed in, yet it still decides
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchVideoBean) return false

        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (cover != other.cover) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        // Status is added last, after seriesId, name and cover have been folded with multiplier
        // 31.
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "SearchVideoBean(seriesId=$seriesId, seriesName=$seriesName, cover=$cover, status=$status)"
    }
}
