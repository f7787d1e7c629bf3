/*
 * Loads one category's video list through the repository and publishes it on
 * categoryVideoListState, with refresh flags on refreshLiveData. On the first refresh of an
 * instance, a cached list for the same category and app language is shown first, then replaced by
 * the fetched list and written back to the cache. Each successful load also hands the repository's
 * banner and series ad configs to adHelper. categoryId must be set before getCategoryVideos is
 * called, since both the cache key and the request read it.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.data.switchUserData
import app.support.AppUtils
import app.ui.config.ViewOptions
import ads.config.DataResult

/**
 * 短剧分类下面的item对应的数据状态
 */
class TheaterItemViewModel(
     val repository: TheaterRepository
) : BaseRefreshViewModel() {

    val categoryVideoListState = MutableLiveData<DataResult<TagVideoEntity>>()
    val videoList = categoryVideoListState.switchUserData()

    /**
     * Cleared inside the first cached refresh, so later refreshes skip the cache read.
     */
    private var firstLoad = true
    var categoryId = 0

    /** The list's ad slots; their display counts are kept per category (the placement index). */
    val adHelper = TheaterAdHelper()
    val adPlacement: Int get() = categoryId

    fun getCategoryVideos(isRefresh: Boolean) {
        // A load-more with no videoNextIndex in the repository only ends the refresh state and
        // sends no request.
        if (!isRefresh && repository.videoNextIndex == null) {
            finishRefresh()
            return
        }
        // For example, category 5 gives key_theater_tag_video_list_5_ followed by the language
        // tag, so each category and language pair has its own entry.
        val finalCacheKey = "key_theater_tag_video_list_${categoryId}_${AppUtils.getAppLanguageTag()}"
        val needCache = isRefresh && firstLoad
        request({
            if (needCache) {
                firstLoad = false
                // 从缓存中查询
                val recommendListCache = withContext(Dispatchers.IO) {
                    // A missing entry, a read failure or a value of another type all give null,
                    // which skips the cached display.
                    runCatching { CacheDoubleUtils.getInstance().getSerializable(finalCacheKey) as? ArrayList<TagVideoEntity> }.getOrNull()
                }
                logWarn("cacheKey: $finalCacheKey, listCache exists: ${!recommendListCache.isNullOrEmpty()}")
                if (!recommendListCache.isNullOrEmpty()) {
                    // Only the first item is flagged as cached, and loading marks this result as
                    // provisional until the fetch returns.
                    recommendListCache.firstOrNull()?.isCache = true
                    DataResult<TagVideoEntity>(true, true, recommendListCache).apply {
                        loading = true
                        categoryVideoListState.value = this
                        refreshLiveData.value = ViewOptions(true, true, hasItems())
                    }
                }
            }
            repository.getCategoryVideos(isRefresh, categoryId)
        }, { videoList: ArrayList<TagVideoEntity> ->
            // The ad slots take the configs the refresh brought, before the list result loads them.
            adHelper.firstAdUnit = repository.bannerAdConfigs
            adHelper.secondAdUnit = repository.seriesAdConfigs
            DataResult(true, isRefresh, videoList).apply {
                categoryVideoListState.value = this
                refreshLiveData.value = ViewOptions(isRefresh, true, hasItems())

            }
            // Only the call that read the cache writes it, so the cache holds the list fetched on
            // that first refresh.
            if (needCache){
                // 缓存分类视频列表
                logVerbose("cacheKey: $finalCacheKey, listCache has been updated")
                withContext(Dispatchers.IO) {
                    CacheDoubleUtils.getInstance().put(finalCacheKey, videoList, -1)
                }
            }
        }, TheaterItemErrorHandler(this, isRefresh))
    }

}
