/*
 * Watches the whole process through ProcessLifecycleOwner and logs each transition. Start, resume,
 * pause and stop are forwarded to dispatchLifecycleEvent on the object returned by
 * AppGlobals.getApp(), and create is forwarded the same way once BaseApp has set its created flag.
 * Destroy is only logged.
 */
package com.md.playlet.core.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose

/**
 * 监听 App 整体的生命周期
 */
class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        "App: onCreate".logVerbose()
        super.onCreate(owner)
        // BaseApp sets created before adding this observer, and adding it replays ON_CREATE, so
        // the event is forwarded whenever registration comes from BaseApp.onCreate.
        if (BaseApp.created) {
            AppGlobals.getApp().dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    /**
     * ProcessLifecycleOwner never dispatches ON_DESTROY, so this method does not run for it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        "App: onDestroy".logDebug()
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        "App: onPause".logError()
        super.onPause(owner)
        // Unlike onCreate, there is no created check here; getApp() builds its object on first
        // use.
        AppGlobals.getApp().dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        "App: onResume".logInfo()
        super.onResume(owner)
        AppGlobals.getApp().dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        "App: onStart".logVerbose()
        super.onStart(owner)
        AppGlobals.getApp().dispatchLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        "App: onStop".logError()
        super.onStop(owner)
        AppGlobals.getApp().dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
