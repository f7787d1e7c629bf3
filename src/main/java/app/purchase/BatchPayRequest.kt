/*
 * Pairs a series id with chapter ids; both fields stay private.
 */
package app.purchase

class BatchPayRequest(
    private var seriesId: Long,
    private var chapterIds: List<Long>
)
