/*
 * Runs a network call in the view model's scope and sends its outcome to a success callback or a
 * shared error path. A thrown exception goes to the outer failure branch. A returned ApiResult
 * that is not successful becomes an AppException, which the inner failure branch handles along
 * with anything success throws. Both branches map the throwable through ExceptionMapper and may
 * publish it for an error view. They show a toast unless skipHandleError is set or the code is
 * 40002, and then pass the exception to error.
 */
package com.md.playlet.core.ui.ext

import androidx.lifecycle.viewModelScope
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.net.ApiResult
import app.net.ExceptionMapper

fun <T> BaseViewModel.request(
    block: suspend () -> ApiResult<T>,
    success: suspend (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "全力加载中...",
    showErrorView: Boolean = false,
    skipHandleError: Boolean = false
) {
    viewModelScope.launch {
        runCatching {
            if (showLoading){
                uiState.showLoading.postValue(loadingMessage)
            }
           block()
        }.onSuccess {
            if (showLoading){
                uiState.dismissLoading.postValue(true)
            }
            runCatching {
                // coroutineScope waits for any coroutines that success starts and rethrows their
                // failures, so those failures also reach the inner onFailure.
                coroutineScope {
                    if (it.isSuccess()){
                        success(it.responseData)
                    }else{
                        throw AppException(
                            errCode = it.responseCode,
                            error = it.responseMsg,
                            errorLog = it.responseMsg
                        )
                    }
                }
            }.onSuccess {
                // Clears any error published by an earlier request once this one succeeds.
                exceptionLiveData.value = null
            }.onFailure {
                it.message?.logDebug()
                val e = ExceptionMapper.toAppException(it)
                if (showErrorView) {
                    exceptionLiveData.value = e
                }
                // 40002 is never shown as a toast
                if (!skipHandleError&&e.errCode!= 40002) {
                    showToast(e.errorMsg)
                }
                error(e)
            }
        }.onFailure {
            // A cancelled scope stops here, with no dismiss, toast or error callback.
            if (it is CancellationException) {
                return@launch
            }
            // Loading has to be dismissed here as well, because the success branch that normally
            // dismisses it never ran.
            if (showLoading){
                uiState.dismissLoading.postValue(true)
            }
            it.message?.logDebug()
            val e = ExceptionMapper.toAppException(it)
            if (showErrorView) {
                exceptionLiveData.value = e
            }
            if (!skipHandleError&&e.errCode!= 40002) {
                showToast(e.errorMsg)
            }
            error(e)
        }
    }
}
