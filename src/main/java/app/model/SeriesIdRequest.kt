package app.model

/**
 * Holds a private array with no accessor; only reflection reads seriesId.
 */
class SeriesIdRequest(private val seriesId: Array<Long>)
