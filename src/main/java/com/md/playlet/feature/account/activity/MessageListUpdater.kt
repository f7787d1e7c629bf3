package com.md.playlet.feature.account.activity

import com.google.android.gms.internal.cast.af
import com.md.playlet.feature.account.R
import app.model.MessageBean
import ads.config.DataResult

/**
 * Mode 0 applies a message page result to a MessageListActivity. Any other mode needs `target` to
 * be a Collection.
 */
class MessageListUpdater(val target: Any, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val a = this.mode
        var b = this.target
        return when (a) {
            0 -> {
                val state = b as MessageListActivity
                val result = arg as DataResult<MessageBean>
                val items = result.success
                val b2 = result.canRetry
                if (items) {
                    val b3 = result.items
                    // When canRetry is set, the list is replaced and the no-more-data state is
                    // recomputed. Otherwise, non-null items are appended.
                    if (b2) {
                        val adapter = state.mAdapter
                        adapter.submitList(b3)
                        state.setNoMoreData(result.hasItems())
                        // first message that has not been read yet
                        val mb = b3?.find { !it.isRead }
                        // The first flag is true when any message is unread. The second is true
                        // when the list is non-empty, so a null list gives false, false.
                        state.updateReadAllButton(mb != null, !b3.isNullOrEmpty())
                    } else if (b3 != null) {
                        val adapter = state.mAdapter
                        adapter.addAll(b3)
                    }

                }
                // This runs even when success is false, so a failed load also gets the empty-state
                // setup.
                if (b2) {
                    val adapter = state.mAdapter
                    af.i(adapter, state.activity, R.string.none_message, R.drawable.ic_none_message, null, 56)
                }
                Unit
            }
            else -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
        }
    }
}
