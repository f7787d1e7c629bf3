/*
 * Once registered with Application.registerActivityLifecycleCallbacks, it adds each activity to
 * ActivityStack.activities when the activity is created and removes it when the activity is
 * destroyed.
 */
package callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import stack.ActivityStack

/**
 * Keeps ActivityStack in step with the activities' lifecycles.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.add(activity)
    }

    /**
     * Start, resume, pause, stop and state saving leave the stack unchanged.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.remove(activity)
    }
}
