package com.md.playlet.feature.account.activity

import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * Observer of an automatic episode purchase; kind 3: the player's (success, position). A bought
 * episode is redrawn unlocked and played; a refused one (not enough coins) opens the pay sheet
 * instead, so the purchase is not retried in a loop.
 */
class AutoPayObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> with(target as PlayerActivity) {
                val result = value as Pair<*, *>? ?: return
                val position = (result.second as Number).toInt()
                if (result.first == true) {
                    mAdapter.notifyItemChanged(position, "pay")
                    selectPage(position)
                } else {
                    showPayDialog(position, mAdapter.getItem(position))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
