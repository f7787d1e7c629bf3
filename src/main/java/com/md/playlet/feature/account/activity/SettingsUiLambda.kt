package com.md.playlet.feature.account.activity

import ads.config.PayResult
import com.md.playlet.feature.wallet.activity.BatchPayActivity

/**
 * Observers chosen by [a]. 2: a batch purchase (type 3) of BatchPayActivity's series closes the
 * batch page.
 */
class SettingsUiLambda(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (a) {
            2 -> {
                val activity = b as BatchPayActivity
                if (value is PayResult && value.type == 3 && value.seriesId == activity.viewModel.payInfo?.seriesId) {
                    activity.finish()
                }
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
