/*
 * One watch reward stage with its coin amount and status code.
 */
package app.bean

data class WatchRewardBean(
    val stage: Int = 0,
    val coin: Int = 0,
    val status: Int = 0
)
