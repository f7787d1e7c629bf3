package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class CommentErrorHandler(
    private val viewModel: CommentViewModel,
    private val isRefresh: Boolean,
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        // Publishes the error page first, then the refresh state with code 4, both using
        // isRefresh.
        viewModel.commentPagesData.value = DataResult.ErrorFactory.error(
            errorMessage = exp.errorMsg,
            isRefresh = isRefresh
        )
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, 4)
    }

}
