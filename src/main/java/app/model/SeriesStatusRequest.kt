package app.model

/**
 * Fields are private with no accessors, so only reflection can read them.
 */
class SeriesStatusRequest(
    private val seriesId: Array<Long>,
    private val status: Boolean
)
