/*
 * Runs the action chosen by a on the object held in b. Kind 2 asks the RechargeActivity's payment
 * helper to query purchases again, with a DeferredAction of kind 1 as the follow-up, and any other
 * kind throws IllegalArgumentException.
 */
package androidx.work.impl

import com.md.playlet.feature.theater.fragment.DeferredAction
import com.md.playlet.feature.wallet.activity.RechargeActivity

/**
 * Actions chosen by [a]; 2 continues a pending order on a RechargeActivity: the store's purchases
 * are queried again, and with none left the retry bar is hidden.
 */
class i(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (a) {
            2 -> {
                val activity = b as RechargeActivity
                activity.paymentHelper.queryPurchases(null, DeferredAction(activity, 1) as () -> Unit)
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
