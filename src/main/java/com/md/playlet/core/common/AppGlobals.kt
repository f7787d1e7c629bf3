/*
 * Process-wide singletons: a main-thread Handler, and an application object built once by
 * BaseAppFactory on the first getApp call and cast to BaseApp.
 */
package com.md.playlet.core.common

import android.os.Handler
import android.os.Looper
import provider.BaseAppFactory

object AppGlobals {
    val appLazy = lazy(BaseAppFactory())
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getApp(): BaseApp {
        return appLazy.value as BaseApp
    }
}
