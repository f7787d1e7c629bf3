/*
 * Holds the settings edit for one series, where autoBuy and openBarrage default to null and only
 * autoBuy can be reassigned.
 */
package app.bean

data class EditSeriesSettingsReq(
    val seriesId: Long = 0,
    var autoBuy: Boolean? = null,
    val openBarrage: Boolean? = null,
)
