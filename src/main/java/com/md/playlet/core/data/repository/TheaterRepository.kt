/*
 * Loads the theater screen's data: a tag's series list with an optional banner row and sponsored
 * recommends mixed in, danmaku for a video, and an author's works. getCategoryVideos drives the
 * main path. On refresh it resets the paging cursor, reads the banner config, and stores its ad
 * configs and a sorted queue of recommends. It then fetches a page and hands it to
 * insertRecommends, which moves queued items into the page at their wanted positions. Cursors and
 * the queue live in the instance, so state carries across pages until a refresh restarts it.
 */
package com.md.playlet.core.data.repository

import app.ad.AdBean
import app.network.api.VideoApi
import ads.config.TitleEntity
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.model.bean.theater.RecommendBean
import com.md.playlet.core.model.bean.theater.TagCategoryBean
import com.md.playlet.core.model.bean.theater.TagVideoBean
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TheaterRepository(val service: VideoApi) {

    /**
     * Filled from the banner config on each refresh whose config request succeeds, and read
     * through bannerAdConfigs and seriesAdConfigs; a failed refresh keeps the previous values.
     */
    private var categories: List<AdBean>? = null
    private var tags: List<AdBean>? = null

    /** The ad configs of the list's banner slot and of its slot between the series (last refresh). */
    val bannerAdConfigs: List<AdBean>? get() = categories
    val seriesAdConfigs: List<AdBean>? get() = tags
    /**
     * Recommends not yet placed, kept in comparator order; insertRecommends removes each one it
     * places, and the last page takes whatever remains.
     */
    private var pendingRecommends = arrayListOf<RecommendBean>()
    /**
     * Cursor for getTagSeriesList; null asks for the first page, and a refresh resets it.
     */
    var videoNextIndex: Long? = null
    var worksNextIndex: Long? = null

    /**
     * Fetches on the caller's context, then builds a DanmakuListSaver from the id and response,
     * runs it on the IO dispatcher and returns its result.
     */
    suspend fun getDanmakuList(id: Long) =
        service.getBarrageList(id).let { response ->
            withContext(Dispatchers.IO) { DanmakuListSaver(id, response)() }
        }

    suspend fun getCategoryVideos(refresh: Boolean, tagId: Int): ApiResponse<ArrayList<TagVideoEntity>> {
        val bannerList = mutableListOf<TagVideoEntity>()
        val videoList = arrayListOf<TagVideoEntity>()
        if (refresh) {
            videoNextIndex = null
            // A failure here is logged and swallowed so the series page still loads, but with no
            // banner row and with the old recommend queue.
            try {
                val bannerResponse = service.getBannerConfig(tagId)
                val bannerBean = bannerResponse.responseData
                categories = bannerBean?.bannerAdConfigs
                tags = bannerBean?.seriesAdConfigs
                bannerBean?.banners?.toMutableList()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { bannerList.add(TagVideoEntity(1, banners = it)) }
                // A config without recommends leaves an empty queue.
                pendingRecommends = bannerBean?.recommends?.sortedWith(RecommendOrderComparator<RecommendBean>())
                    ?.let { ArrayList(it) }
                    ?: arrayListOf()
            } catch (t: Throwable) {
                logDebug("Get Banner Config failed, tagId: $tagId, $t")
            }
        }
        val videoResponse = service.getTagSeriesList(tagId, videoNextIndex, 20)
        val videoPage = videoResponse.responseData
        // Throws if the page has no data; a null nextIndex marks this as the last page.
        videoNextIndex = videoPage!!.nextIndex
        val items = arrayListOf<TagVideoEntity>()
        videoPage.items?.forEach {
            items.add(TagVideoEntity(2, it))
        }
        logVerbose("TheaterRec, video list size: ${items.size}")
        // Only a refresh places recommends here; with offset 1, a recommend whose position is 3
        // lands at index 2 of this page's items.
        if (refresh) insertRecommends(1, items)
        // Recommends that could not be placed are appended after the last page
        if (videoPage.nextIndex == null && pendingRecommends.isNotEmpty()) {
            pendingRecommends.forEach {
                items.add(TagVideoEntity(2, it))
            }
            pendingRecommends.clear()
            logInfo("TheaterRec, add remain recomment, finial size: ${items.size}")
        }
        videoList.addAll(items)
        // The banner row, if any, always leads the returned list.
        return ApiResponse.success(arrayListOf<TagVideoEntity>().apply {
            addAll(bannerList)
            addAll(videoList)
        })
    }

    /**
     * Places each queued recommend whose position is at most the list's current size, at index
     * position minus offset clamped at 0, and returns how many it placed. The list grows with each
     * insert, so a later item can qualify after an earlier one is placed. Example: size 20, offset
     * 1: position 5 goes to index 4 and size becomes 21, while position 22 stays queued.
     */
    fun insertRecommends(offset: Int, videoList: MutableList<TagVideoEntity>): Int {
        if (pendingRecommends.isEmpty()) return 0
        var count = 0
        try {
            val ite = pendingRecommends.iterator()
            while (ite.hasNext()) {
                val item = ite.next()
                if (item.position <= videoList.size) {
                    val actual = (item.position - offset).coerceAtLeast(0)
                    videoList.add(actual, TagVideoEntity(2, item))
                    ite.remove()
                    count += 1
                    logInfo("TheaterRec, wantedPos: ${item.position}, targetPos: $actual, newSize: ${videoList.size}, name: ${item.seriesName}")
                }

            }
        } catch (t: Throwable) {
            // An exception ends the pass; items placed before it stay in the list and in the
            // count.
            logDebug("TheaterRec, add recommend to list failed, msg: ${t.message}")
        }
        logVerbose("TheaterRec, offset: $offset, added: $count, remain: ${pendingRecommends.size}")
        return count
    }

    /**
     * Same cursor scheme as the series list, but with its own cursor, worksNextIndex.
     */
    suspend fun getAuthorWorksList(refresh: Boolean, userId: Long): ApiResponse<PagingBean<TagVideoBean>> {
        if (refresh) worksNextIndex = null
        val response = service.getUserSeriesList(userId, worksNextIndex, 20)
        worksNextIndex = response.responseData.nextIndex
        return response
    }

    companion object {

        /**
         * Flattens each category into its parent tag entry (type 5, name only) followed by its
         * child tag entries (type 0, with id and sort); a null list gives an empty result.
         */
        fun buildTagEntries(tagCategories: List<TagCategoryBean>?): ArrayList<TitleEntity> {
            val entries = arrayListOf<TitleEntity>()
            tagCategories?.forEach {
                it.parentTag?.let { tag ->
                    entries.add(TitleEntity(tag.tagName, 5))
                }
                it.childTags?.forEach { tag ->
                    entries.add(TitleEntity(tag.tagId, tag.tagName, tag.sort, 0))
                }
            }
            return entries
        }

    }

}
