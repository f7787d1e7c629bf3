/*
 * Holds an ad session's id, status, limit message and unlock details.
 */
package app.ad

data class AdSessionBean(val adSessionId: String? = null, val status: Int = 0, val exceedsLimitDesc: String? = null, val adUnlockDetail: AdUnlockDetailBean? = null)
