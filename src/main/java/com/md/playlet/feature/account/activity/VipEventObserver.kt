package com.md.playlet.feature.account.activity

import ads.config.RechargeResult
import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * Observer of a finished recharge or VIP purchase; kind 1: the player. A VIP purchase (type 2)
 * reloads the series on the episode on screen, so the episodes VIP opens become playable.
 */
class VipEventObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> with(target as PlayerActivity) {
                val result = value as RechargeResult? ?: return
                if (result.success && result.type == 2) {
                    dismissBottomSheet()
                    refreshUi()
                    viewModel.refreshData(true)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
