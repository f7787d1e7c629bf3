/*
 * Base view model that lazily creates shared LiveData streams for loading state, String messages,
 * AppException errors and an EventLiveData. Each stream is built on first access and kept for the
 * view model's life.
 */
package com.md.playlet.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.md.playlet.core.network.AppException

open class BaseViewModel : ViewModel() {

    inner class UiState {
        private val loading: UnPeekLiveData<Boolean> by lazy {
            UnPeekLiveData()
        }

        /**
         * dismissLoading exposes the private Boolean stream held in loading.
         */
        val dismissLoading: UnPeekLiveData<Boolean> get() = loading

        private val toastMessage: UnPeekLiveData<String> by lazy {
            UnPeekLiveData()
        }

        /**
         * showLoading exposes the String stream held in toastMessage, not a Boolean one.
         */
        val showLoading: UnPeekLiveData<String>
            get() = toastMessage

    }

    //通用的ui
    val uiState: UiState by lazy {
        UiState()
    }

    val exceptionLiveData: UnPeekLiveData<AppException> by lazy {
        UnPeekLiveData<AppException>()
    }

    val eventLiveData: EventLiveData by lazy {
        EventLiveData()
    }

}
