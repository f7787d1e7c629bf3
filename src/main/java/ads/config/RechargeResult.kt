/*
 * Recharge outcome; defaults to unsuccessful with type zero when built without arguments.
 */
package ads.config

data class RechargeResult(
    val success: Boolean = false,
    val type: Int = 0,
) {
}
