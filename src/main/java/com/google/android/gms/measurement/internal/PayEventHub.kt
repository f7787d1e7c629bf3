/*
 * Forwards to f0_2.b(), so both calls return the same EventViewModel.
 */
package com.google.android.gms.measurement.internal

import com.md.playlet.core.data.viewmodel.EventViewModel

/**
 * The player sheets' name for the app-wide event hub [f0_2].
 */
object PayEventHub {
    @JvmStatic
    fun getEventViewModel(): EventViewModel = f0_2.b()
}
