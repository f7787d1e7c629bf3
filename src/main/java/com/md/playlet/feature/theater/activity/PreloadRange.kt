package com.md.playlet.feature.theater.activity

import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.theater.util.PreloadHelper

class PreloadRange(private val index: Int, private val activity: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        // 预加载后面 3 个分集
        val startPreloadIndex = index + 1
        // subList's end is exclusive, so index + 4 covers the next three episodes. For example,
        // index 5 preloads 6 to 8, and the end is capped by AdapterHelper.itemCount.
        val endIndex = index + 3 + 1
        val limitedEndIndex = endIndex.coerceAtMost(AdapterHelper.itemCount(activity.mAdapter))
        PreloadHelper.PreloadUtils.preloadCovers(chapters = activity.mAdapter.items.subList(startPreloadIndex, limitedEndIndex))
    }
}
