/*
 * Mirrors a lifecycle owner's state onto a BillingManager. Resume marks the page active and stop
 * marks it inactive. Destroy clears the manager's activityHolder and closes its billing client.
 */
package com.md.playlet.feature.wallet.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import billing.BillingManager
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose

class PaymentLifecycleObserver(val helper: BillingManager) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logVerbose(message = "source: ${source.javaClass.simpleName}, event: $event")
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The flag is only changed on ON_RESUME and ON_STOP, so it stays true through
                // ON_PAUSE until the owner is stopped.
                helper.pageActive = true
            }

            Lifecycle.Event.ON_STOP -> {
                helper.pageActive = false
            }

            Lifecycle.Event.ON_DESTROY -> {
                logError("google pay helper destroy")
                helper.run {
                    activityHolder = null
                    billingClient.let {
                        // The connection is ended only when the client reports isReady, so a
                        // client that never connected is left as it is.
                        if (it.isReady) {
                            logVerbose("BillingClient can only be used once -- closing connection")
                            it.endConnection()
                        }
                    }
                }
            }

            else -> {}
        }
    }

}
