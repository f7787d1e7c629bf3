/*
 * Runs one of three deferred actions picked by kind: kind 0 opens the message list from a view's
 * context, kind 1 names the player type of a DanmakuVideoLayout, and kind 2 runs an optional
 * callback. Any other kind throws UnsupportedOperationException.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.account.activity.MessageListActivity
import com.md.playlet.feature.theater.widget.DanmakuVideoLayout

class MessageDeferredTask(
    val payload: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val requireActivity = (payload as View).context
                val intent = Intent(
                    requireActivity, MessageListActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                try {
                    requireActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { logDebug(it) }
                }
                return Unit
            }
            1 -> {
                val mView = payload as DanmakuVideoLayout
                // Only types 1 and 2 have names; any other value, such as 0, gives
                // "UnKnownPlayer".
                return when (mView.playerType) {
                    1 -> "DetailPlayer"
                    2 -> "RecommendPlayer"
                    else -> "UnKnownPlayer"
                }
            }
            2 -> {
                // The payload may be null here; the message is logged either way, and the callback
                // runs only when it is present.
                @Suppress("UNCHECKED_CAST")
                val callback = payload as (() -> Unit)?
                logVerbose("No pending orders to retry")
                callback?.invoke()
                return Unit
            }
            else -> throw UnsupportedOperationException("kind $kind: library-internal, not built here")
        }
    }
}
