/*
 * Picks a bookmark row's progress text by view type and fills string resources with an empty
 * string when the value is missing.
 */
package com.google.android.gms.measurement.internal

import ads.config.BookmarkEntity
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.feature.account.R

/**
 * App-owned helper: the progress line of a bookmark row. Collected series (type 1) show the
 * series progress, liked episodes (type 2) the episode name, history rows the episode watched.
 */
object v0_2 {
    @JvmStatic
    fun a(item: BookmarkEntity?): String? = when (item?.viewType) {
        null -> null
        1 -> R.string.collect_progress.formatString(item.seriesProgress.orEmpty())
        2 -> item.chapterName
        else -> R.string.play_progress.formatString(item.chapterName.orEmpty())
    }
}
