/*
 * Builder receives the SavedStateHandleHolder and builds a RetainedComponent tied to the app-wide
 * ApiComponent. That component hands out a fresh ActivityComponentBuilder on each call. Every
 * ActivityComponentImpl it builds gets the ApiComponent, this retained component and the activity,
 * so activity-level objects can reach both wider scopes.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity components.
 */
class RetainedComponent(val singleton: ApiComponent, val savedStateHandleHolder: SavedStateHandleHolder) :
    ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One lifecycle per retained component. getActivityRetainedLifecycle returns it on every call,
     * so all activity components built from this component share it.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // activity(...) must be called before build(); otherwise activity!! throws
        // NullPointerException.
        override fun build(): ActivityComponent = ActivityComponentImpl(singleton, this@RetainedComponent, activity!!)
    }

    /** What ApiComponent hands out as retainedComponentBuilder(). */
    class Builder(private val singleton: ApiComponent) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
            apply { this.holder = holder }

        /**
         * savedStateHandleHolder(...) must come before build(), or holder!! throws
         * NullPointerException.
         */
        override fun build(): ActivityRetainedComponent = RetainedComponent(singleton, holder!!)
    }
}
