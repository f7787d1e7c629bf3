/*
 * Looks up the event entry point on the application on every call and returns its EventViewModel.
 */
package com.google.android.gms.measurement.internal

import app.entry.EntryPointLocator
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.viewmodel.EventViewModel
import di.EventComponent

/**
 * Static access to the app-wide EventViewModel singleton.
 */
object f0_2 {
    @JvmStatic
    fun b(): EventViewModel =
        EntryPointLocator.findEntryPoint(AppGlobals.getApp(), EventComponent::class.java).getEventViewModel()
}
