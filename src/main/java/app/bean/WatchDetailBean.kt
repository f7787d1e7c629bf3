/*
 * Watch progress: invite link, duration and an optional per-stage reward list.
 */
package app.bean

data class WatchDetailBean(
    val inviteUrl: String? = null,
    val watchDuration: Int = 0,
    val watchRewards: List<WatchRewardBean>? = null
)
