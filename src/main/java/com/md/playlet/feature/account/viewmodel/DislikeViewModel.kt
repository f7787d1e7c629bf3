/*
 * Loads the dislike list from BookmarkRepository page by page, tracks which entries are ticked in
 * edit mode, and removes the ticked ones in one batch request. Fetched pages go to listState and
 * refreshLiveData, and deleteSelected reads the selection map that updateSelection keeps.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import ads.config.DataResult
import ads.config.DislikeEntity
import app.model.SeriesIdRequest
import app.ui.config.ViewOptions
import app.ui.feature.ExpandState
import livedata.switchUserData
import com.md.playlet.core.data.repository.BookmarkRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class DislikeViewModel(private val repository: BookmarkRepository) :
    BaseRefreshViewModel() {

    // ---------------- 数据 ----------------
    val listState = MutableLiveData<DataResult<DislikeEntity>>()
    val listStateData = listState.switchUserData()

    val selectedItems = MutableLiveData<HashMap<Long, DislikeEntity>>()
    val selectedItemsData = selectedItems.switchUserData()

    private val _editState = MutableLiveData<ExpandState>(ExpandState.IDLE())
    val editStateData = _editState.switchUserData()

    private val _deleteDone = MutableLiveData<Boolean>()
    val deleteDoneData = _deleteDone.switchUserData()

    @JvmOverloads
    fun getData(isRefresh: Boolean = true, showLoading: Boolean = false) {
        // 加载更多且已无更多，直接结束
        if (!isRefresh && repository.cursorDislike == null) {
            finishRefresh()
            return
        }

        // On success the list is wrapped with the refresh flag so observers can tell a replace
        // from an append. ViewOptions tells the refresh UI whether any items came back, and
        // failures go to DislikeErrorHandler with the same flag.
        request(block = {
            repository.getDislikeData(isRefresh)
        }, success = {
            @Suppress("UNCHECKED_CAST")
            val result = DataResult(true, isRefresh, it as List<DislikeEntity>?)
            listState.value = result
            refreshLiveData.value = ViewOptions(isRefresh, true, result.hasItems())
        }, error = DislikeErrorHandler(this, isRefresh), showLoading = showLoading)
    }

    // ---------------- 编辑 ----------------
    fun setEditState(state: ExpandState) {
        _editState.value = state
    }

    fun updateSelection(item: DislikeEntity) {
        // The map is keyed by seriesId: selectType 1 adds or replaces an entry and any other value
        // removes it. For example, ticking 5 and 9 and then unticking 5 leaves only 9.
        val map = (selectedItems.value ?: hashMapOf()).apply {
            if (item.selectType == 1) put(item.seriesId, item) else remove(item.seriesId)
        }
        selectedItems.value = map
    }

    fun deleteSelected() {
        // An absent or empty selection sends nothing; otherwise all selected ids go in one call.
        val ids = selectedItems.value?.values?.map { it.seriesId }?.toTypedArray() ?: return
        if (ids.isEmpty()) return

        request(block = {
            repository.service.batchLoseInterest(SeriesIdRequest(ids))
        }, success = {
            _deleteDone.value = true
        }, showLoading = true)
    }
}
