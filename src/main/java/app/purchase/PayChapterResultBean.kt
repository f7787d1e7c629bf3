/*
 * Pairs a chapter id with an optional play URL, compared field by field.
 */
package app.purchase

class PayChapterResultBean(
    val chapterId: Long = 0,
    val playUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayChapterResultBean) return false

        if (chapterId != other.chapterId) return false
        if (playUrl != other.playUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the upper 32 bits into the lower ones with XOR, so ids that differ
        // only above bit 31 still change the hash.
        var result = chapterId.hashCode()
        result = 31 * result + (playUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayChapterResultBean(chapterId=$chapterId, playUrl=$playUrl)"
    }


}
