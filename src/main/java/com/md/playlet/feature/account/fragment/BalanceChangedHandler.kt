/*
 * Observes String emissions and writes each value straight into the MineFragment binding's tvCoin
 * text.
 */
package com.md.playlet.feature.account.fragment

import androidx.lifecycle.Observer

/**
 * The formatted coin balance of the Mine page.
 */
class BalanceChangedHandler(private val fragment: MineFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.tvCoin.text = value
    }
}
