/*
 * A single action type whose kind field selects the work; any kind other than 1 throws
 * IllegalArgumentException.
 */
package androidx.activity

import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.fragment.MineFragment

/**
 * App-owned action; a picks the branch. 1: the Mine page's VIP renewal was confirmed (after the
 * login check), so the recharge page opens on its VIP goods.
 */
class b0_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Unit {
    override fun invoke() {
        when (a) {
            // b must be a MineFragment here, or the cast throws.
            1 -> Router.openRecharge((b as MineFragment).hostActivity)
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
