/*
 * Holds the list of chapters that can be bought in one batch for a series, and the chapters the
 * user has picked from it. getBatchPayList reads payInfo, so payInfo must be assigned first.
 * toggleSelection keeps selectedItems as a map keyed by chapterId. Observers read the
 * switchUserData() views paired with each MutableLiveData.
 */
package com.md.playlet.feature.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import app.purchase.BatchPayChapterBean
import app.ui.feature.ExpandState
import livedata.switchUserData
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class BatchPayViewModel(private val repository: WalletRepository) : BaseRefreshViewModel() {

    /**
     * While this is null, getBatchPayList sends no request and batchPayList keeps its old value.
     */
    var payInfo: PayInfo? = null


    val batchPayList = MutableLiveData<List<BatchPayChapterBean>>()
    val batchPayListData = batchPayList.switchUserData()

    val selectedItems = MutableLiveData<HashMap<Long, BatchPayChapterBean>>()
    val selectedItemsData = selectedItems.switchUserData()

    val loadState = MutableLiveData<ExpandState>(ExpandState.SelectAll())
    val loadStateData = loadState.switchUserData()

    fun getBatchPayList() {
        payInfo?.let { payInfo ->
            request({ repository.theaterService.getSeriesBatchList(payInfo.seriesId) },
                {
                    batchPayList.value = it
                })
        }
    }

    fun toggleSelection(item: BatchPayChapterBean) {
        // The current map is changed in place and then assigned back, so observers are notified.
        // The first call creates a new map.
        val currentSet = selectedItems.value ?: HashMap()

        // Select type 1 marks the chapter as selected
        if (item.selectType == 1) {
            // Because the key is chapterId, selecting the same chapter twice overwrites its entry
            // instead of adding a second one. Any selectType other than 1 removes the chapter.
            currentSet[item.chapterId] = item
        } else {
            currentSet.remove(item.chapterId)
        }
        selectedItems.value =
            currentSet
    }
}
