/*
 * Describes a purchased series along with its list of chapters, each chapter an id and an optional
 * name. Comparing two details compares their chapter lists element by element through
 * ChapterBean.equals, so the order of chapters matters. The status field is private but still
 * takes part in equals, hashCode and toString.
 */
package app.purchase

class PurchasedDetailBean(
    val chapters: List<ChapterBean>? = null,
    val cover: String? = null,
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val seriesProgress: Int = 0,
    private val status: Int = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedDetailBean) return false

        // List equality is order-sensitive and treats a null list and an empty list as different,
        // so PurchasedDetailBean() is not equal to one built with chapters = emptyList().
        if (chapters != other.chapters) return false
        if (cover != other.cover) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (seriesProgress != other.seriesProgress) return false
        // status is private, so two details that match in every readable property can still
        // compare unequal.
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null chapters list contributes 0, while an empty list hashes to 1 under the List
        // contract, which keeps the hash consistent with the null-versus-empty rule in equals.
        var result = chapters?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + seriesProgress
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "MyPurchasedDetailBean(" +
                "chapters=$chapters, " +
                "cover=$cover, " +
                "seriesId=$seriesId, " +
                "seriesName=$seriesName, " +
                "seriesProgress=$seriesProgress, " +
                "status=$status" +
                ")"
    }


    /**
     * Equal chapters need both the same id and the same name; a null name matches only another
     * null name.
     */
    class ChapterBean(
        val chapterId: Long = 0,
        val chapterName: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChapterBean) return false

            if (chapterId != other.chapterId) return false
            if (chapterName != other.chapterName) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the Long id to an Int first; for example, an id of 5 with a null name hashes
            // to 155.
            var result = chapterId.hashCode()
            result = 31 * result + (chapterName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ChapterBean(" +
                    "chapterId=$chapterId, " +
                    "chapterName=$chapterName" +
                    ")"
        }

    }

}
