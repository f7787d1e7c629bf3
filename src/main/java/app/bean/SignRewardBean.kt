/*
 * One sign-in reward stage and the coins it grants.
 */
package app.bean

data class SignRewardBean(
    val stage: Int = 0,
    val coin: Int = 0
)
