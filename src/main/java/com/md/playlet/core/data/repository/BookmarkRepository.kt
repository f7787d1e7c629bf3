/*
 * Loads and deletes the user's bookmark-style lists (collected series, liked chapters, play
 * history) and the lose-interest list from VideoApi, converting each page into flat entity lists
 * wrapped in a successful ApiResponse. Each list keeps its own nullable cursor field. The list
 * methods read that cursor for the request and overwrite it with the response's nextIndex. Calling
 * with refresh set clears that cursor first, so the next request starts from the beginning. The
 * cursors are plain mutable fields, so one repository instance should serve one list screen at a
 * time.
 */
package com.md.playlet.core.data.repository

import ads.config.BookmarkEntity
import ads.config.DislikeEntity
import app.model.ChapterIdRequest
import app.model.SeriesIdRequest
import app.model.SeriesStatusRequest
import app.network.api.VideoApi
import com.md.playlet.core.network.ApiResponse

class BookmarkRepository(val service: VideoApi) {

    /**
     * Next-page cursor for type 1 (collected series); null means the first page is requested.
     */
    var cursorBookmarkType1: Long? = null

    /**
     * Next-page cursor for type 2 (liked chapters).
     */
    var cursorBookmarkType2: Long? = null

    /**
     * Next-page cursor for type 3 (play history).
     */
    var cursorBookmarkType3: Long? = null

    /**
     * Picks the endpoint and cursor by type (1, 2 or 3), fetches 20 items, stores nextIndex as the
     * new cursor and tags every entity with viewType equal to type; any other type skips the
     * request and yields an empty success list.
     */
    suspend fun getBookmarkList(refresh: Boolean, type: Int): ApiResponse<*> {
        val list = arrayListOf<BookmarkEntity>()
        if (type == 1) {
            // 获取书签-剧目
            if (refresh) {
                cursorBookmarkType1 = null
            }
            // A null cursor asks for the first page; later calls pass the nextIndex stored below.
            val activityResponse = service.getSeriesCollectList(cursorBookmarkType1, 20)
            val data = activityResponse.responseData
            cursorBookmarkType1 = data.nextIndex
            // Series rows have no chapter of their own, so seriesId fills chapterId and id as
            // well.
            data.items?.forEach {
                list.add(
                    BookmarkEntity(
                        chapterId = it.seriesId,
                        chapterName = it.chapterName,
                        cover = it.cover,
                        createTime = it.createTime,
                        id = it.seriesId,
                        seriesId = it.seriesId,
                        seriesName = it.seriesName,
                        seriesProgress = it.seriesProgress,
                        viewType = type
                    )
                )
            }
        } else if (type == 2) {
            // 获取书签-单集
            if (refresh) {
                cursorBookmarkType2 = null
            }
            val activityResponse = service.getChapterLikeList(cursorBookmarkType2, 20)
            val data = activityResponse.responseData
            cursorBookmarkType2 = data.nextIndex
            data.items?.forEach {
                list.add(
                    BookmarkEntity(
                        chapterId = it.chapterId,
                        seriesId = it.seriesId,
                        chapterName = it.chapterName,
                        cover = it.cover,
                        createTime = it.createTime,
                        id = it.chapterId,
                        seriesName = it.seriesName,
                        viewType = type
                    )
                )
            }
        } else if (type == 3) {
            // 获取书签-历史记录
            if (refresh) {
                cursorBookmarkType3 = null
            }
            val activityResponse = service.getPlayHistoryList(cursorBookmarkType3, 20)
            val data = activityResponse.responseData
            cursorBookmarkType3 = data.nextIndex
            data.items?.forEach {
                list.add(
                    BookmarkEntity(
                        chapterId = it.seriesId,
                        chapterName = it.chapterName,
                        cover = it.cover,
                        createTime = it.createTime,
                        id = it.seriesId,
                        seriesId = it.seriesId,
                        seriesName = it.seriesName,
                        viewType = type
                    )
                )
            }
        }
        // Items being null just gives an empty list, still reported as success.
        return ApiResponse.ResponseFactory.success(list)
    }

    /**
     * Routes the batch delete by the same type numbers as getBookmarkList; an unknown type returns
     * an error response with code 30000 without any network call.
     */
    suspend fun delete(ids: Array<Long>, type: Int): ApiResponse<*> {
        return if (type == 1) {
            // Removing a collection is done by setting the series collect status to false for all
            // ids.
            service.updateSeriesCollectBatch(SeriesStatusRequest(ids, false))
        } else if (type == 2) {
            service.batchLikeChapter(ChapterIdRequest(ids))
        } else if (type == 3) {
            service.batchPlayHistory(SeriesIdRequest(ids))
        } else {
            ApiResponse.ResponseFactory.errors<Any>("Wrong type!").apply { code = 30000 }
        }
    }

    /**
     * Next-page cursor for the lose-interest list.
     */
    var cursorDislike: Long? = null

    /**
     * Same paging scheme as getBookmarkList with page size 20, mapping each item into a
     * DislikeEntity.
     */
    suspend fun getDislikeData(refresh: Boolean): ApiResponse<*> {
        if (refresh) {
            cursorDislike = null
        }
        val list = arrayListOf<DislikeEntity>()
        val activityResponse = service.getLoseInterestList(cursorDislike, 20)
        val data = activityResponse.responseData
        // When responseData is null the cursor is left unchanged and an empty success list is
        // returned.
        if (data != null) {
            cursorDislike = data.nextIndex
            data.items?.forEach {
                list.add(
                    DislikeEntity(
                        seriesId = it.getSeriesId(),
                        seriesName = it.getSeriesName(),
                        cover = it.getCover(),
                        tagNames = it.getTagNames(),
                        createTime = it.getCreateTime()
                    )
                )
            }
        }
        return ApiResponse.ResponseFactory.success(list)
    }

}
