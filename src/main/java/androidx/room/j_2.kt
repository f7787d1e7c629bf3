/*
 * Only kind 2 is handled; b must be a MineFragment, and any other kind throws
 * IllegalArgumentException.
 */
package androidx.room

import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.fragment.MineFragment

/**
 * App-owned action; a picks the branch. 2: the Mine page's recharge button passed the login
 * check, so the recharge page opens.
 */
class j_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Unit {
    override fun invoke() {
        when (a) {
            2 -> Router.openRecharge((b as MineFragment).hostActivity)
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
