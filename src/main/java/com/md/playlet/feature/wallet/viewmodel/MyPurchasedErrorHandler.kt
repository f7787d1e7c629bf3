/*
 * Handles a failed purchased-list load by putting an error result with the exception's message
 * into the view model's list.
 */
package com.md.playlet.feature.wallet.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class MyPurchasedErrorHandler(
    private val viewModel: MyPurchasedViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        with(viewModel) {
            purchasedList.value = DataResult.ErrorFactory.error(error.errorMsg, isRefresh)
            // Posted after the list result, using the same refresh flag given at construction.
            refreshLiveData.value = ViewOptions(isRefresh)
        }
    }
}
