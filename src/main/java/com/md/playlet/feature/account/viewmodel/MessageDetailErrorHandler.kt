/*
 * Reports a failed load to MessageDetailViewModel: it puts an error DataResult built from errorMsg
 * and isRefresh on commentsState, then sets ViewOptions(isRefresh, false) on refreshLiveData.
 */
package com.md.playlet.feature.account.viewmodel

import com.md.playlet.core.network.AppException
import app.ui.config.ViewOptions
import ads.config.DataResult

class MessageDetailErrorHandler(
    val viewModel: MessageDetailViewModel,
    val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        viewModel.commentsState.value = DataResult.ErrorFactory.error(e.errorMsg, isRefresh)
        viewModel.refreshLiveData.value =
            ViewOptions(isRefresh, false)
    }
}
