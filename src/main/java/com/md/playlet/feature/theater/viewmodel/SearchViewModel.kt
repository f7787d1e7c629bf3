/*
 * Backs a search screen: it loads keyword history, hot, "like" and ranking lists, and live keyword
 * suggestions, then runs paged video searches for the current keyword. Each private
 * MutableLiveData is written by this class and exposed to observers only through its
 * switchUserData() view. Keyword history is first read from a local MMKV cache, then replaced by
 * the server list, which is written back to the cache. searchVideos reads the keyword stored by
 * submitKeyword, so submitKeyword must run before any search.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bean.KeywordMatchBean
import app.storage.MmkvStore
import app.ui.config.ViewOptions
import app.user.data.switchUserData
import ads.config.DataResult
import ads.config.SearchMainEntity
import ads.config.SearchVideoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.toJson2
import com.md.playlet.core.data.repository.SearchRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import java.io.StringReader

class SearchViewModel(val repository: SearchRepository) : BaseRefreshViewModel() {
    /**
     * Set only when a suggestion list is published, so it names the keyword that matchList
     * currently shows.
     */
    var lastKeyword = ""
    // When set, the next keyword match result is dropped
    var ignoreNextMatch = false
    private val keywordHistory = MutableLiveData<List<String>>()
    val keywordHistoryLive: LiveData<List<String>> = keywordHistory.switchUserData()

    private val historyCleared = MutableLiveData<Boolean>()
    val historyClearedLive: LiveData<Boolean> = historyCleared.switchUserData()

    private val hotList = MutableLiveData<List<SearchMainEntity>>()
    val hotListLive: LiveData<List<SearchMainEntity>> = hotList.switchUserData()

    private val likeList = MutableLiveData<List<SearchMainEntity>>()
    val likeListLive: LiveData<List<SearchMainEntity>> = likeList.switchUserData()

    private val rankingList = MutableLiveData<List<SearchMainEntity>>()
    val rankingListLive: LiveData<List<SearchMainEntity>> = rankingList.switchUserData()

    private val matchList = MutableLiveData<List<KeywordMatchBean>>()
    val matchListLive: LiveData<List<KeywordMatchBean>> = matchList.switchUserData()

    private val keyword = MutableLiveData<String>()
    val keywordLive: LiveData<String> = keyword.switchUserData()

    private val submittedKeyword = MutableLiveData<String>()
    val submittedKeywordLive: LiveData<String> = submittedKeyword.switchUserData()

    private val tabIndex = MutableLiveData<Int>()
    val tabIndexLive: LiveData<Int> = tabIndex.switchUserData()

    val videoPage = MutableLiveData<DataResult<SearchVideoEntity>>()
    val videoPageLive: LiveData<DataResult<SearchVideoEntity>> = videoPage.switchUserData()

    fun clearHistoryKeywords() {
        // Only emits true after the server call succeeds; the local MMKV history cache is left
        // unchanged here.
        request({ repository.service.clearSearchHistory() }, { historyCleared.value = true })
    }

    fun getKeywordHistory() {
        request({
            // Show the locally cached history before the remote one arrives
            try {
                // A missing or malformed cache entry makes Gson throw; runCatching logs the
                // message and skips it, so the remote request below still runs.
                val cache = MmkvStore.getString(KEY_SEARCH_HISTORY)
                runCatching {
                    Gson().fromJson<List<String>>(StringReader(cache), KeywordHistoryToken().type)
                }.getOrElse { t ->
                    t.message?.let(::logDebug)
                    null
                }?.let(keywordHistory::setValue)
            } catch (t: Throwable) {
                t.message?.let(::logDebug)
            }
            repository.service.getSearchHistoryList()
        }, {
            keywordHistory.value = it
            try {
                // Stored under the same key read above, so the next call can show this list before
                // the network answers.
                MmkvStore.put(it.toJson2(), KEY_SEARCH_HISTORY)
            } catch (e: Throwable) {
                // Saving the local cache is best effort
            }
        })
    }

    suspend fun getKeywordMatchList(keyword: String) {
        // A failed request is swallowed silently, and it leaves ignoreNextMatch unchanged. Because
        // setValue is used, callers must run this on the main thread.
        runCatching { repository.service.searchKeyword(keyword).responseData }.onSuccess { list ->
            if (!ignoreNextMatch) {
                lastKeyword = keyword
                matchList.value = list
            }
            // The flag is cleared after any successful response, so only the one response that
            // arrives next is dropped.
            ignoreNextMatch = false
        }
    }

    fun getSearchHotList() {
        request({ repository.service.getSearchHotList() }, {
            // Each list gets a fixed type code (hot 1, like 2, ranking 3) so a shared adapter can
            // tell the rows apart.
            hotList.value = it.map { SearchMainEntity(1, hotBean = it) }
        })
    }

    fun getSearchLikeList() {
        request({ repository.service.getSearchLikeList() }, {
            likeList.value = it.map { SearchMainEntity(2, likeBean = it) }
        })
    }

    fun getSearchRankingList() {
        request({ repository.service.getSearchRankList() }, {
            rankingList.value = it.map { SearchMainEntity(3, rankingBean = it) }
        })
    }

    fun submitKeyword(keyword: String, performSearch: Boolean) {
        logVerbose("searchKeyword: $keyword")
        // The label is needed because the keyword parameter shadows the field.
        this@SearchViewModel.keyword.value = keyword
        if (performSearch)
            submittedKeyword.value = keyword
    }

    /**
     * Returns 0 until setTabIndex is first called.
     */
    fun getTabIndex(): Int = tabIndex.value ?: 0

    fun clearMatchList() {
        matchList.value = emptyList()
    }

    fun setTabIndex(value: Int) {
        tabIndex.value = value
    }

    fun searchVideos(
        isRefresh: Boolean = true,
        showLoading: Boolean = false,
    ) {
        // A load-more call (isRefresh=false) with repository.nextIndex == null has no further
        // page, so it ends the refresh state and returns. A refresh always goes ahead.
        if (!(isRefresh || repository.nextIndex != null)) {
            finishRefresh()
            return
        }
        // Without a submitted keyword the call returns without calling finishRefresh.
        val keyword = this.keyword.value ?: return
        request({
            repository.search(isRefresh, keyword)
        }, {
            val data = DataResult(true, isRefresh, it)
            videoPage.value = data
            // The third argument reports whether the page holds any items, so the view can show an
            // empty state.
            refreshLiveData.value = ViewOptions(isRefresh, true, data.hasItems())
        }, SearchErrorHandler(this, isRefresh), showLoading = showLoading)

    }

    /**
     * Keeps the generic List<String> type at runtime so Gson can deserialize the cached JSON
     * array.
     */
    private class KeywordHistoryToken : TypeToken<List<String>>()

    companion object {
        private const val KEY_SEARCH_HISTORY = "key_search_history"
    }
}
