/*
 * The unlock result carries a play address, an expiry time and today's count of ad-unlocked
 * episodes.
 */
package app.ad

data class AdUnlockDetailBean(val playUrl: String? = null, val unlockExpireTime: Long = 0L, val currentAdEpisodesPerDay: Int = 0)
