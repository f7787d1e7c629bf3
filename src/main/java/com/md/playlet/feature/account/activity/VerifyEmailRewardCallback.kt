package com.md.playlet.feature.account.activity

/**
 * The reward of a bound email was acknowledged: the code page closes.
 */
class VerifyEmailRewardCallback(private val activity: VerifyEmailActivity) : RewardDialogListener {
    override fun onReward() {
        activity.goBack()
    }
}
