/*
 * Holds a series and chapter entry with cover and creation time, and gives it value equality over
 * all five fields.
 */
package app.model

class HistoryBean {
    val chapterName: String? = null
    val cover: String? = null
    val createTime: Long = 0L
    val seriesId: Long = 0L
    val seriesName: String? = null

    /**
     * Combines fields in declaration order with multiplier 31, null counting as 0; with every
     * field null or 0 the result stays 0 throughout.
     */
    override fun hashCode(): Int {
        var result = chapterName?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the same fields that hashCode uses, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryBean) return false

        if (chapterName != other.chapterName) return false
        if (cover != other.cover) return false
        if (createTime != other.createTime) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false

        return true
    }

    override fun toString(): String {
        return "HistoryBean(chapterName=$chapterName, cover=$cover, createTime=$createTime, seriesId=$seriesId, seriesName=$seriesName)"
    }


}
