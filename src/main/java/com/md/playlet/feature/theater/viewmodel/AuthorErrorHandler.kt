/*
 * Acts as a function taking an AppException: it posts the message as an error result to
 * worksListSource, then a ViewOptions with isRefresh and false.
 */
package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.network.AppException

class AuthorErrorHandler(
    private val viewModel: AuthorViewModel,
    private val isRefresh: Boolean,
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        viewModel.worksListSource.value = DataResult.ErrorFactory.error(exp.errorMsg, isRefresh)
        viewModel.refreshLiveData.value = ViewOptions(isRefresh, false)

    }

}
