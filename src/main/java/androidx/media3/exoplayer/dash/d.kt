/*
 * kind is not read; every run finishes target, which must be a MessageDetailActivity.
 */
package androidx.media3.exoplayer.dash

import com.md.playlet.feature.account.activity.MessageDetailActivity

/**
 * Posted by room.c_2 (kind 1) when the comment a message detail page is about has been deleted:
 * the page has nothing left to show and closes.
 */
class d(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as MessageDetailActivity).finish()
    }
}
