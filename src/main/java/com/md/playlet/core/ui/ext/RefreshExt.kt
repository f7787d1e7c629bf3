/*
 * Observes the view model's refresh LiveData for as long as the owner's lifecycle allows, and
 * passes each value, with the optional layout, to g_2.
 */
package com.md.playlet.core.ui.ext

import androidx.lifecycle.LifecycleOwner
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun BaseRefreshViewModel.observeRefresh(
    refreshLayout: SmartRefreshLayout?,
    owner: LifecycleOwner,
) {
    refreshLiveData.observe(owner) {
        androidx.room.g_2(refreshLayout, 2).invoke(it)
    }
}
