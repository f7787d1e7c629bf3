/*
 * Drives a bookmark-style list screen, where mode picks the record kind, pages are loaded from
 * BookmarkRepository, and the user's choices are tracked for batch actions. The selection lives in
 * selectedItems as a map keyed by entry id. collectItems and deleteItems read that map, send one
 * batch request, and report success through collectResult or deleteResult. Paging goes through the
 * static loadData, which writes each page to pageData and refreshLiveData. Set mode before loading
 * or deleting, since both pass it to the repository.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.md.playlet.core.data.repository.BookmarkRepository
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import livedata.switchUserData
import ads.config.BookmarkEntity
import ads.config.DataResult
import app.model.SeriesStatusRequest
import app.ui.config.ViewOptions
import app.ui.feature.ExpandState

class BookmarkViewModel(val repository: BookmarkRepository) : BaseRefreshViewModel() {

    /**
     * 1：收藏记录，2：点赞记录，3：最近看过
     */
    var mode: Int = 0

    /**
     * Kept public so the static loadData can publish each page into it.
     */
    val pageData = MutableLiveData<DataResult<BookmarkEntity>>()
    val pageDataLive = pageData.switchUserData()

    private val selectedItems = MutableLiveData<HashMap<Long, BookmarkEntity>>()
    val selectedItemsLive = selectedItems.switchUserData()

    private val expandState = MutableLiveData<ExpandState>(ExpandState.SelectAll())
    val uiStateLive = expandState.switchUserData()

    private val deleteResult = MutableLiveData<Boolean>()
    val deleteResultLive = deleteResult.switchUserData()
    private val collectResult = MutableLiveData<Boolean>()
    val collectResultLive = collectResult.switchUserData()

    fun setUiState(state: ExpandState) {
        expandState.value = state
    }

    fun collectItems() {
        // Collecting sends series ids, while deleteItems sends entry ids; an absent or empty
        // selection sends no request.
        val ids = selectedItems.value?.values?.map { it.seriesId }?.toTypedArray()
        if (ids?.isEmpty() == false) {
            request({ repository.service.updateSeriesCollectBatch(SeriesStatusRequest(ids, true)) }, {
                showToast(R.string.collect_success)
                collectResult.value = true
            })
        }
    }

    fun deleteItems() {
        val idArray = selectedItems.value?.values?.map { it.id }?.toTypedArray()
        if (idArray?.isEmpty() == false) {
            request({ repository.delete(idArray, mode) }, {
                // A mode outside 1 to 3 shows no toast but still reports success.
                when (mode) {
                    1 -> {
                        showToast(R.string.collect_canceled)
                    }

                    2 -> {
                        showToast(R.string.like_canceled)
                    }

                    3 -> {
                        showToast(R.string.delete_success)
                    }
                }
                deleteResult.value = true
            })
        }
    }

    fun updateSelection(item: BookmarkEntity) {
        // The same map instance is changed and then reassigned, so observers are notified of each
        // change.
        val selectedMap = (selectedItems.value ?: HashMap())
        // Only selectType 1 adds the item; any other value removes it, and removing an id that is
        // not in the map does nothing.
        if (item.selectType == 1) {
            selectedMap[item.id] = item
        } else {
            selectedMap.remove(item.id)
        }
        selectedItems.value = selectedMap
    }

    fun clearSelection() {
        // Emptying the old map also empties any reference to it that observers still hold.
        selectedItems.value?.clear()
        selectedItems.value = HashMap()
    }

    companion object {
        /**
         * Bit 1 of [flags] requests a refresh, bit 2 suppresses the loading indicator.
         */
        @JvmStatic
        fun loadData(viewModel: BookmarkViewModel, flags: Int) {
            // For example, flags 3 gives a refresh with no loading indicator, and flags 0 gives a
            // load-more with the indicator shown.
            val isRefresh = (flags and 1) != 0
            val isShowLoading = (flags and 2) == 0
            // On a load-more, a null cursor for modes 1 to 3 ends the refresh without sending a
            // request.
            if (!isRefresh) {
                val repository = viewModel.repository
                when (viewModel.mode) {
                    1 -> if (repository.cursorBookmarkType1 == null) {
                        viewModel.finishRefresh()
                        return
                    }

                    2 -> if (repository.cursorBookmarkType2 == null) {
                        viewModel.finishRefresh()
                        return
                    }

                    3 -> if (repository.cursorBookmarkType3 == null) {
                        viewModel.finishRefresh()
                        return
                    }

                    else -> Unit
                }
            }
            // Failures go to BookmarkErrorHandler with the same refresh flag.
            viewModel.request({ viewModel.repository.getBookmarkList(refresh = isRefresh, type = viewModel.mode) }, {
                @Suppress("UNCHECKED_CAST")
                DataResult(true, isRefresh, it as List<BookmarkEntity>?).let { result ->
                    viewModel.pageData.value = result
                    viewModel.refreshLiveData.value = ViewOptions(isRefresh, true, result.hasItems())
                }
            }, BookmarkErrorHandler(viewModel, isRefresh), showLoading = isShowLoading)
        }
    }
}
