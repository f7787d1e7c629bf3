package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class TheaterItemErrorHandler(
    private val viewModel: TheaterItemViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        // The error result is set first, then the refresh state failed for the same
        // isRefresh.
        viewModel.categoryVideoListState.value = DataResult.ErrorFactory.error(exp.errorMsg, isRefresh)
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, false)
    }
}
