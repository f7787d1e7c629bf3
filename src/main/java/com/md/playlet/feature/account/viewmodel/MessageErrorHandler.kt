/*
 * Reports a failed load to MessageViewModel: it puts an error DataResult built from errorMsg and
 * isRefresh on messagesState, then sets ViewOptions(isRefresh, false) on refreshLiveData.
 */
package com.md.playlet.feature.account.viewmodel

import com.md.playlet.core.network.AppException
import app.ui.config.ViewOptions
import ads.config.DataResult

class MessageErrorHandler(
    val viewModel: MessageViewModel,
    val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        viewModel.messagesState.value = DataResult.ErrorFactory.error(e.errorMsg, isRefresh)
        viewModel.refreshLiveData.value =
            ViewOptions(isRefresh, false)
    }
}
