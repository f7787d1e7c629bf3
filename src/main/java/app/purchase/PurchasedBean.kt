/*
 * Summarizes one purchased series: cover, pay count, series counts, ids, name, progress and
 * status. Equality, hashing and the text form cover all eight fields, including the private
 * paySeriesId. As a result, two entries that share a seriesId but differ in paySeriesId are
 * treated as distinct values.
 */
package app.purchase

class PurchasedBean(
    val cover: String? = null,
    val payCount: Int = 0,
    private val paySeriesId: Long = 0,
    val seriesCount: Int = 0,
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val seriesProgress: Int = 0,
    val status: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedBean) return false

        if (cover != other.cover) return false
        if (payCount != other.payCount) return false
        // paySeriesId is private, so callers cannot read it, yet it still decides equality;
        // entries that look identical through the public properties can compare unequal.
        if (paySeriesId != other.paySeriesId) return false
        if (seriesCount != other.seriesCount) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (seriesProgress != other.seriesProgress) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cover?.hashCode() ?: 0
        result = 31 * result + payCount
        // Each Long field is folded to an Int through Long.hashCode before the 31-multiply step,
        // while the Int fields are added directly.
        result = 31 * result + paySeriesId.hashCode()
        result = 31 * result + seriesCount
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + seriesProgress
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "MyPurchasedBean(" +
                "cover=$cover, " +
                "payCount=$payCount, " +
                "paySeriesId=$paySeriesId, " +
                "seriesCount=$seriesCount, " +
                "seriesId=$seriesId, " +
                "seriesName=$seriesName, " +
                "seriesProgress=$seriesProgress, " +
                "status=$status" +
                ")"
    }


}
