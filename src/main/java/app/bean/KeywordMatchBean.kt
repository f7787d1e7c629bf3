/*
 * Holds a series id, its name and a second, highlighted form of the name, and both names may be
 * null.
 */
package app.bean

data class KeywordMatchBean(
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val highlightSeriesName: String? = null,
)
