/*
 * Stores a chapter's danmaku list in the two-level cache and returns the cache key as a successful
 * response.
 */
package com.md.playlet.core.data.repository

import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.core.network.ApiResponse

class DanmakuListSaver(
    private val chapterId: Long,
    private val response: ApiResponse<ArrayList<DanmakuBean>>,
) {
    suspend operator fun invoke(): ApiResponse<String> {
        val danmakuCacheKey = "key_chapter_danmaku_$chapterId"
        // Saved with saveTime -1 for no expiry; the input response's status is not checked, so the
        // result is always success.
        CacheDoubleUtils.getInstance().put(danmakuCacheKey, response.responseData, -1)
        return ApiResponse.success(danmakuCacheKey)
    }
}
