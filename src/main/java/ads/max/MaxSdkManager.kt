/*
 * A ready flag plus a task queue: initialize sets the flag and drains the queue, and later tasks
 * run at once on the calling thread.
 */
package ads.max

import android.content.Context

/**
 * Starts the ad SDK once and runs the tasks that wait for it. The app's ad start (initAds) calls
 * initialize; app open ad loads queue through runWhenInitialized until then.
 */
object MaxSdkManager {

    private val pending = ArrayList<Runnable>()

    @Volatile
    var isInitialized = false
        private set

    fun initialize(context: Context) {
        isInitialized = true
        runPending()
    }

    /**
     * Runs the task now when the SDK is ready, otherwise once initialisation has finished.
     */
    fun runWhenInitialized(task: Runnable) {
        if (isInitialized) {
            task.run()
        } else {
            synchronized(pending) { pending.add(task) }
        }
    }

    private fun runPending() {
        // Copied and cleared under the lock, then run outside it, so no task runs while the lock
        // is held and each queued task runs once.
        val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }
}
