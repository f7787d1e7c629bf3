/*
 * Calls onRetry on the fragment held in target. kind is never read, so target must be a
 * BaseVmFragment or the cast throws.
 */
package androidx.work.impl

import com.md.playlet.core.ui.fragment.BaseVmFragment

/**
 * Retry of a fragment's network error view (MessageDetailCallback's error branch passes kind 2):
 * the fragment loads its data again.
 */
class q_2(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (target as BaseVmFragment<*>).onRetry()
    }
}
