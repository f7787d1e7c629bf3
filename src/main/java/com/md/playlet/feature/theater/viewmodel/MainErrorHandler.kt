/*
 * On any AppException, sets userReady to false; the exception's code and message are ignored.
 */
package com.md.playlet.feature.theater.viewmodel

import com.md.playlet.core.network.AppException

class MainErrorHandler(private val viewModel: MainViewModel) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        viewModel.userReady.value = false
    }

}
