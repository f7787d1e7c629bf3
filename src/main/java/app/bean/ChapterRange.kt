/*
 * Holds one chapter's first and last episode numbers and renders them as a zero-padded span;
 * equality and hashing cover chapterId, start and end together.
 */
package app.bean

import java.util.Locale

/**
 * @param start 第一集
 * @param end   最后一集
 */
class ChapterRange(
    val chapterId: Long,
    var start: Int,
    var end: Int
) {

    /**
     * Pads each number to at least two digits, so start 3 and end 12 give "03-12", while 100
     * prints in full.
     */
    fun formatRange(): String {
        val s: String = String.format(Locale.getDefault(), "%02d", start)
        val e: String = String.format(Locale.getDefault(), "%02d", end)
        return "$s-$e"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterRange) return false
        if (chapterId != other.chapterId) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }


    /**
     * For chapterId 1, start 2 and end 3 the steps give 1, then 33, then 1026.
     */
    override fun hashCode(): Int {
        var result = chapterId.hashCode()
        result = 31 * result + start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "ProgramTitleBean(chapterId=$chapterId, start=$start, end=$end)"
    }


}
