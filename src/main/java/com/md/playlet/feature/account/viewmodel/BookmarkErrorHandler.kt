/*
 * Reports a failed Bookmark load to BookmarkViewModel by putting an error DataResult built from
 * errorMsg and isRefresh on pageData, then setting ViewOptions(isRefresh, false).
 */
package com.md.playlet.feature.account.viewmodel

import com.md.playlet.core.network.AppException
import app.ui.config.ViewOptions
import ads.config.DataResult

class BookmarkErrorHandler(
    val viewModel: BookmarkViewModel,
    val isRefresh: Boolean
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        viewModel.pageData.value = DataResult.ErrorFactory.error(e.errorMsg, isRefresh)
        viewModel.refreshLiveData.value =
            ViewOptions(isRefresh, false)
    }
}
