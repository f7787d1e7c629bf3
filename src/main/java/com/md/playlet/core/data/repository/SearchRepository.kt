/*
 * Builds the search result list for one page of keywords, paging 20 items at a time with a cursor
 * held between calls. Later pages return only type-2 item entries. A refreshed first page gets a
 * header at index 0, and an empty one instead gets a type-3 entry followed by recommended series
 * sorted by position.
 */
package com.md.playlet.core.data.repository

import app.network.api.VideoApi
import com.md.playlet.core.model.bean.theater.RecommendBean
import com.md.playlet.core.data.R
import com.md.playlet.core.network.ApiResponse
import ads.config.SearchVideoEntity
import app.bean.SearchVideoBean

class SearchRepository(
    val service: VideoApi
) {
    var nextIndex: Long? = null

    suspend fun search(refresh: Boolean, keywords: String): ApiResponse<List<SearchVideoEntity>> {
        val result = ArrayList<SearchVideoEntity>()

        if (refresh) {
            nextIndex = null
        }
        val search = service.searchList(keywords, startIndex = nextIndex, limit = 20).responseData
        // The cursor is updated before any list building, so it advances even when items is null.
        nextIndex = search.nextIndex
        search.items?.forEach { result.add(SearchVideoEntity(2, it)) }

        if (!refresh) {
            return ApiResponse.success(result)
        }

        if (result.isNotEmpty()) {
            result.add(0, SearchVideoEntity(4, titleId = R.string.search_result, titleColorStr = "#666666"))
            return ApiResponse.success(result)
        }

        result.add(0, SearchVideoEntity(3))

        val responseData = service.getSearchOperationConfig().responseData
        val bannerVideoList = responseData?.sortedWith(RecommendPositionComparator<RecommendBean>())
        if (bannerVideoList?.isNotEmpty() == true) {
            // The recommend header goes at index 1, after the type-3 entry, and only when
            // recommendations exist.
            result.add(1, SearchVideoEntity(4, titleId = R.string.search_recommend, titleColorStr = "#cccccc"))
        }

        bannerVideoList?.forEach {
            result.add(
                SearchVideoEntity(2,
                    SearchVideoBean(
                        it.seriesId,
                        it.seriesName,
                        it.cover
                    )
                )
            )
        }
        return ApiResponse.success(result)
    }
}
