/*
 * Loads the home recommend feed page by page, plus danmaku for one chapter, and publishes the
 * results through LiveData. getRecommendVideo resets or continues the paging cursor in nextIndex.
 * On the first refresh it may serve a per-language disk-cached page; otherwise it asks the server
 * for 50 items. It then stores the returned cursor and posts both the list and a refresh state,
 * and hands errors to RecommendErrorHandler.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.network.ApiResponse
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.data.switchUserData
import app.support.AppUtils
import app.ui.config.ViewOptions
import ads.config.DataResult

class RecommendViewModel(
    private val repository: TheaterRepository,
) : BaseRefreshViewModel() {

    companion object {
        /**
         * Lives in the companion and takes the model explicitly, so it can reach the model's
         * private cursor and cache flag.
         */
        fun getRecommendVideo(
            model: RecommendViewModel,
            isRefresh: Boolean = true,
            showDialog: Boolean = false,
            keepData: Boolean = false,
        ) {
            if (isRefresh) {
                // A refresh restarts from the first page, so the cursor is cleared before the
                // request.
                model.nextIndex = null
            } else if (model.nextIndex == null) {
                // A load-more with no cursor means no further page is known, so this only ends the
                // refresh UI and skips the request.
                model.finishRefresh()
                return
            }
            model.request(
                block = {
                    var recommendList: PagingBean<VideoBean>? = null
                    // Only the first refresh may be served from the disk cache.
                    if (isRefresh && model.cacheLoadPending) {
                        // Cleared before reading, so a later refresh goes to the server even when
                        // the cache turns out empty.
                        model.cacheLoadPending = false
                        recommendList = withContext(Dispatchers.IO) {
                            val appLang = AppUtils.getAppLanguageTag()
                            // The key carries the language tag, so a page cached under one
                            // language is not shown under another. A missing or mistyped entry
                            // yields null and falls through to the server.
                            CacheDoubleUtils.getInstance().getSerializable("key_home_recommend_${appLang}") as? PagingBean<VideoBean>
                        }
                    }

                    if (recommendList != null) {
                        logInfo("Recommend cache data exist")
                        // The cached page is wrapped as a success, so it takes the same success
                        // path as a server page.
                        ApiResponse.success(recommendList)
                    } else {
                        logError("Get recommend data from server")
                        // A null cursor on refresh requests the first page.
                        model.repository.service.getHomeRecommendList(
                            model.nextIndex,
                            AppUtils.getAppLanguageTag(),
                            50
                        )
                    }

                },
                success = {
                    model.nextIndex = it?.nextIndex
                    val videoList = it?.items
                    val dataResult = DataResult(true, isRefresh, videoList)
                    model.recommendVideos.value = dataResult
                    val refreshState = ViewOptions(isRefresh, true, dataResult.hasItems())
                    model.refreshLiveData.value = refreshState
                },
                error = RecommendErrorHandler(model, isRefresh),
                showLoading = showDialog,
                showErrorView = !keepData,
            )
        }
    }

    /**
     * Cursor returned by the last successful page and sent with the next load-more.
     */
    private var nextIndex: Long? = null

    val recommendVideos = MutableLiveData<DataResult<VideoBean>>()

    val recommendVideosLiveData = recommendVideos.switchUserData()

    val danmakuData = MutableLiveData<Pair<Long, String>>()

    val danmakuDataLiveData = danmakuData.switchUserData()

    /**
     * Stays true until the first refresh has used up its one cache attempt.
     */
    private var cacheLoadPending = true

    /**
     * The result is paired with chapterId, so observers can tell which chapter the danmaku belongs
     * to.
     */
    fun getDanmakuData(chapterId: Long) {
        this.request(
            block = { this.repository.getDanmakuList(chapterId) },

            success = {
                this.danmakuData.value = chapterId to it
            },
        )
    }
}
