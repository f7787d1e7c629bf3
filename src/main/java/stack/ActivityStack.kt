/*
 * A shared list of activities, with helpers that finish activities by exact class or start a new
 * one from the newest.
 */
package stack

import android.app.Activity
import android.content.Intent

/**
 * The activities alive in this process, oldest first.
 */
object ActivityStack {
    @JvmField
    val activities: MutableList<Activity> = ArrayList()

    @JvmStatic
    fun finishActivity(clazz: Class<out Activity>) {
        // Matches the exact class, not subclasses; filter copies the matches first, so the loop
        // never walks the live list.
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    @JvmStatic
    fun start(clazz: Class<out Activity>) {
        // With no activity listed this does nothing; otherwise the newest one is the context of
        // the start.
        val activity = activities.lastOrNull() ?: return
        activity.startActivity(Intent(activity, clazz))
    }
}
