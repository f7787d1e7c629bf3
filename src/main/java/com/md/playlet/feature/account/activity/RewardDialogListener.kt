package com.md.playlet.feature.account.activity

/**
 * Confirm on the bind-email reward dialog.
 */
fun interface RewardDialogListener {
    fun onReward()
}
