package app.bean

/**
 * <pre>
 *     desc   : 签到信息
 * </pre>
 */
data class SignInfoBean(
    val canSignIn: Boolean = false,
    val continuousDays: Int = 0,
    val signInReward: List<SignRewardBean>? = null
)
