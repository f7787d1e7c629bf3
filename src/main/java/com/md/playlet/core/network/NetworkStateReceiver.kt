/*
 * Turns connectivity broadcasts into FlagHolder values on EventLiveDataHolder.events: true when
 * the active network is available, false otherwise. A value is posted only when the enabled state
 * flips or the holder is empty, so observers such as BaseVmActivity, which reloads data on true,
 * see one event per change.
 */
package com.md.playlet.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo
import ui.events.EventLiveDataHolder
import app.net.FlagHolder

class NetworkStateReceiver : BroadcastReceiver() {

    @JvmField
    var firstBroadcast: Boolean = true

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // The first matching broadcast only clears this flag; the state at that moment is not
            // posted.
            if (firstBroadcast) {
                firstBroadcast = false
            } else {
                val manager =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                // A missing ConnectivityManager or no active network counts as unavailable.
                if (manager?.activeNetworkInfo?.isAvailable == true) {
                    logInfo("onReceive, network available")
                    val events = EventLiveDataHolder.events
                    // Example: while FlagHolder(false) is held, this posts FlagHolder(true); a
                    // second "available" broadcast finds enabled already true and posts nothing.
                    if (events.value != null) {
                        if (events.value?.enabled == false) {
                            events.value = FlagHolder(true)
                        }
                    } else {
                        events.value = FlagHolder(true)
                    }
                } else {
                    logDebug("onReceive, network unavailable")
                    val events = EventLiveDataHolder.events
                    if (events.value != null) {
                        if (events.value?.enabled == true) {
                            events.value = FlagHolder(false)
                        }
                    } else {
                        events.value = FlagHolder(false)
                    }
                }
            }
        }
    }
}
