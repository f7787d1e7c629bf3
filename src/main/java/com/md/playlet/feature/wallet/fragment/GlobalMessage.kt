package com.md.playlet.feature.wallet.fragment

/**
 * App-wide wallet messages carried by EventViewModel.messageEvent.
 */
sealed class GlobalMessage {

    /**
     * Asks the wallet record pages to reload, with the loading view when showLoading is true.
     */
    data class WithdrawRefresh(val showLoading: Boolean = false) : GlobalMessage()
}
