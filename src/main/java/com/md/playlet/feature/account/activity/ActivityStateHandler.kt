package com.md.playlet.feature.account.activity

import ads.config.BookmarkEntity
import ads.config.DataResult
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.R

/**
 * Kind 0: a page of bookmarks. A refresh (canRetry) replaces the list and clears the selection, a
 * further page is appended; every refresh sets the empty state.
 */
class ActivityStateHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BookmarkActivity
                @Suppress("UNCHECKED_CAST")
                val result = value as DataResult<BookmarkEntity>
                if (result.success) {
                    if (result.canRetry) {
                        activity.adapter.submitList(result.items)
                        activity.setLoadMoreEnabled(result.hasItems())
                        activity.viewModel.clearSelection()
                    } else {
                        result.items?.let { activity.adapter.addAll(it) }
                    }
                }
                if (result.canRetry) {
                    AdapterHelper.setStateView(activity.adapter, activity.activity, R.string.none_video, R.drawable.ic_none_like, null, 60)
                }
            }
        }
    }
}
