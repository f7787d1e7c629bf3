package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class SearchErrorHandler(
    private val viewModel: SearchViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        // Sets the error page, then refresh state 4, both with the same isRefresh.
        viewModel.videoPage.value = DataResult.ErrorFactory.error(
            errorMessage = exp.errorMsg, isRefresh = isRefresh
        )
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, 4)
    }

}
