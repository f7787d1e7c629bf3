/*
 * Fetches one page of the ranking list and publishes it to rankingState, together with a
 * ViewOptions refresh state for the list UI.
 */
package com.md.playlet.feature.theater.viewmodel

import ads.config.DataResult
import androidx.compose.runtime.u0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bean.RankingBean
import app.ui.config.ViewOptions
import app.user.data.switchUserData
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class RankingViewModel(
    private val repository: TheaterRepository
) : BaseRefreshViewModel() {

    /**
     * Passed unchanged to getRankList and never changed here, so callers must set it before
     * calling getData.
     */
    var page = 0

    val rankingState = MutableLiveData<DataResult<RankingBean>>()
    val rankingStateData: LiveData<DataResult<RankingBean>> = rankingState.switchUserData()

    fun getData(isRefresh: Boolean = true) {
        request(
            { repository.service.getRankList(page) },
            success = {
                DataResult(true, isRefresh, it.filterNotNull()).apply {
                    rankingState.value = this
                    // The item flag comes from the DataResult just built, so it reflects the
                    // filtered list.
                    refreshLiveData.value =
                        ViewOptions(isRefresh, true, hasItems())
                }
            },
            error = { u0_2(this@RankingViewModel, 2)(it) }

        )
    }
}
