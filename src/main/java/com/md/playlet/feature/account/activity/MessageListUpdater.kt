/*
 * Applies a paged DataResult of messages to MessageListActivity. On success it replaces or appends
 * the adapter's items, and on a refresh it also updates load-more, the read-all button and the
 * empty-state view. Any mode other than 0 throws UnsupportedOperationException.
 */
package com.md.playlet.feature.account.activity

import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.R
import app.model.MessageBean
import ads.config.DataResult

class MessageListUpdater(val target: Any, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val activity = target as MessageListActivity
                val result = arg as DataResult<MessageBean>
                val isRefresh = result.canRetry
                if (result.success) {
                    val items = result.items
                    // When canRetry is set, the list is replaced and load-more stays on only if it
                    // holds items. Otherwise, non-null items are appended.
                    if (isRefresh) {
                        val adapter = activity.mAdapter
                        adapter.submitList(items)
                        activity.setLoadMoreEnabled(result.hasItems())
                        // first message that has not been read yet
                        val firstUnread = items?.find { !it.isRead }
                        // For example, three items with one unread give (true, true), and an empty
                        // or null list gives (false, false).
                        activity.updateReadAllButton(firstUnread != null, !items.isNullOrEmpty())
                    } else if (items != null) {
                        val adapter = activity.mAdapter
                        adapter.addAll(items)
                    }

                }
                // This runs for every refresh result, success or not, with the no-message text and
                // icon, after any new items have been submitted.
                if (isRefresh) {
                    val adapter = activity.mAdapter
                    AdapterHelper.setStateView(adapter, activity.activity, R.string.none_message, R.drawable.ic_none_message, null, 56)
                }
                Unit
            }
            else -> throw UnsupportedOperationException("kind $mode: library-internal, not built here")
        }
    }
}
