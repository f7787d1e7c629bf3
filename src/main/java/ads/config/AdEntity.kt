/*
 * Immutable ad placement settings, except sessionId, which can be reassigned after construction.
 */
package ads.config

data class AdEntity(
    val advertiser: Int = 0,
    val adUnitId: String? = null,
    val sceneType: Int = 0,
    val closeButton: Boolean = false,
    val maxDisplayTimes: Int = 0,
    var sessionId: String? = null,
)
