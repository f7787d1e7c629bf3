/*
 * Error callback for wallet record loads that writes an error result with the exception's message
 * into mutableRecords, then posts refresh options built from the same flag.
 */
package com.md.playlet.feature.wallet.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class WalletErrorHandler(
    private val viewModel: WalletViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        with(viewModel) {
            mutableRecords.value = DataResult.ErrorFactory.error(error.errorMsg, isRefresh)
            refreshLiveData.value = ViewOptions(isRefresh)
        }
    }
}
