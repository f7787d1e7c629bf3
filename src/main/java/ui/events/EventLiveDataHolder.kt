/*
 * One process-wide live data that holds null until the first value arrives; new observers receive
 * the latest value.
 */
package ui.events

import androidx.lifecycle.MutableLiveData
import app.net.FlagHolder

/**
 * Network availability, posted by NetworkStateReceiver when it flips.
 */
object EventLiveDataHolder {
    @JvmField
    val events = MutableLiveData<FlagHolder>()
}
