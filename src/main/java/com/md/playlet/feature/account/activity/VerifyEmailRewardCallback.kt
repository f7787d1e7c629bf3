package com.md.playlet.feature.account.activity

/**
 * The reward of a bound email was acknowledged: the bind-email screen and the code page close.
 */
class VerifyEmailRewardCallback(private val activity: VerifyEmailActivity) : RewardDialogListener {
    override fun onReward() {
        BindEmailNavigator(activity).invoke()
    }
}
