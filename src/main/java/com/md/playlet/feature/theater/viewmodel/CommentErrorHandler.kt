package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class CommentErrorHandler(
    private val viewModel: CommentViewModel,
    private val isRefresh: Boolean,
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        // Publishes the error page first, then the failed refresh state, both using
        // isRefresh.
        viewModel.commentPagesData.value = DataResult.ErrorFactory.error(exp.errorMsg, isRefresh)
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, false)

    }

}
