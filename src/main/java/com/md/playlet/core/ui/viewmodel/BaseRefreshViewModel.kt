/*
 * Adds to the base view model a lazily built refresh stream, which finishRefresh fills with one
 * fixed ViewOptions value for observers.
 */
package com.md.playlet.core.ui.viewmodel

import app.ui.config.ViewOptions
import com.kunminx.architecture.ui.callback.UnPeekLiveData

open class BaseRefreshViewModel : BaseViewModel() {

    val refreshLiveData: UnPeekLiveData<ViewOptions> by lazy {
        UnPeekLiveData()
    }

    fun finishRefresh() {
        refreshLiveData.value = ViewOptions(false, true, false)
    }

}
