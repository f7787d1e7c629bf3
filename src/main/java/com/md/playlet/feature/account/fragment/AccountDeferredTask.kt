/*
 * Runs one of three deferred actions chosen by kind, and casts payload to the type that action
 * needs, so a payload that does not match its kind fails with ClassCastException. Kind 0 opens the
 * account info screen, kind 1 computes a height, and any other kind forwards a pending purchase.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.ext.getRealScreenHeight
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.theater.dialog.CommentListDialog
import billing.BillingManager

class AccountDeferredTask(
    val payload: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = (payload as MineFragment).hostActivity
                val intent = Intent(
                    context, AccountInfoActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { logDebug(it) }
                }
                return Unit
            }
            1 -> {
                val d = payload as CommentListDialog
                // Gives the height left below the progress, e.g. a screen height of 2400 minus a
                // totalProgress of 600 gives 1800.
                return getRealScreenHeight - d.eventViewModel.totalProgress
            }
            else -> {
                val manager = payload as BillingManager
                // Nothing happens when activityHolder is null, and Unit is still returned.
                manager.activityHolder?.onPendingPurchase()
                return Unit
            }
        }
    }
}
