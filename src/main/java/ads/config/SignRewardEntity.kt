/*
 * Records a day count, coin amount, status flag and view type, all defaulted.
 */
package ads.config

data class SignRewardEntity(
    val days: Int = 0,
    val coins: Int = 0,
    val status: Boolean = false,
    val viewType: Int = 1
)
