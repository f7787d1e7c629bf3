package com.md.playlet.feature.account.activity

import ads.config.PayResult
import com.md.playlet.feature.wallet.activity.BatchPayActivity

/**
 * Observers chosen by [a]. 2: episodes bought from BatchPayActivity's pay dialog close the batch
 * page.
 */
class SettingsUiLambda(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (a) {
            2 -> {
                if (value is PayResult) {
                    (b as BatchPayActivity).finish()
                }
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
