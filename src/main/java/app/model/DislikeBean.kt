/*
 * Describes one disliked series with its tags, keeping the fields private behind get methods and
 * giving value equality over all five fields.
 */
package app.model

class DislikeBean {
    /**
     * Each field is a private val, so outside code reads them only through the get methods below.
     */
    private val seriesId: Long = 0L
    private val seriesName: String? = null
    private val cover: String? = null
    private val tagNames: List<String>? = null
    private val createTime: Long = 0L
    fun getCover(): String? {
        return cover
    }

    fun getCreateTime(): Long {
        return createTime
    }

    fun getSeriesId(): Long {
        return seriesId
    }

    fun getSeriesName(): String? {
        return seriesName
    }

    fun getTagNames(): List<String>? {
        return tagNames
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DislikeBean) return false

        // tagNames uses List equality, so two lists match only when they hold equal strings in the
        // same order.
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (cover != other.cover) return false
        if (tagNames != other.tagNames) return false
        if (createTime != other.createTime) return false

        return true
    }

    /**
     * Starts from seriesId, then folds the rest with multiplier 31 and 0 for null, in the same
     * field order as equals.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (tagNames?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "DislikeBean(seriesId=$seriesId, seriesName=$seriesName, cover=$cover, tagNames=$tagNames, createTime=$createTime)"
    }


}
