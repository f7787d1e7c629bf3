/*
 * Application base that records itself in its companion during onCreate, then registers activity
 * callbacks and a process lifecycle observer that relays events back through the overridable
 * dispatchLifecycleEvent hook.
 */
package com.md.playlet.core.common

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.md.playlet.core.common.lifecycle.AppLifecycleObserver
import kotlin.properties.Delegates
import callback.ActivityCallbacks

open class BaseApp : Application() {
    open fun dispatchLifecycleEvent(event: Lifecycle.Event) {}

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The flag is set before the observer is added, so AppLifecycleObserver.onCreate sees it.
        created = true
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    companion object {
        var created = false

        /**
         * Reading this before onCreate runs throws IllegalStateException.
         */
        var instance: BaseApp by Delegates.notNull()
            private set
    }
}
