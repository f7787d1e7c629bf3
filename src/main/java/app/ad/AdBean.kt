/*
 * Holds one ad unit's id, advertiser code, close-button flag and display cap.
 */
package app.ad

data class AdBean(val adUnitId: String? = null, val advertiser: Int = 0, val closeButton: Boolean = false, val maxDisplayTimes: Int = 0)
