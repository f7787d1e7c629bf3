/*
 * kind is not read: every invoke asks the target activity to load its data again.
 */
package androidx.activity

import com.md.playlet.core.ui.activity.BaseVmActivity

/**
 * Retry of an activity's network error view (AccountActivityCallback's error branch passes kind 2):
 * the activity reloads as it does when the network comes back.
 */
class d(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Unit> {
    /**
     * target must be a BaseVmActivity, or the cast throws.
     */
    override fun invoke() {
        (target as BaseVmActivity).onLoadData()
    }
}
