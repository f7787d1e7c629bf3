package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class SearchErrorHandler(
    private val viewModel: SearchViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        // Sets the error page, then the failed refresh state, both with the same isRefresh.
        viewModel.videoPage.value = DataResult.ErrorFactory.error(exp.errorMsg, isRefresh)
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, false)
    }

}
