/*
 * Reports a failed load to DislikeViewModel: it puts an error DataResult, built from the
 * exception's errorMsg and isRefresh, on listState, then sets ViewOptions(isRefresh, false).
 */
package com.md.playlet.feature.account.viewmodel

import com.md.playlet.core.network.AppException
import app.ui.config.ViewOptions
import ads.config.DataResult

class DislikeErrorHandler(
    val viewModel: DislikeViewModel,
    val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        viewModel.listState.value = DataResult.ErrorFactory.error(e.errorMsg, isRefresh)
        viewModel.refreshLiveData.value =
            ViewOptions(isRefresh, false)
    }
}
