/*
 * Handles a failed recommended video load: the message becomes an error result in recommendVideos,
 * then refreshLiveData gets a ViewOptions with isRefresh and false.
 */
package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class RecommendErrorHandler(
    private val viewModel: RecommendViewModel,
    private val isRefresh: Boolean
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        viewModel.recommendVideos.value = DataResult.ErrorFactory.error(exp.errorMsg, isRefresh)
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, false)

    }
}
