package ads.max

import android.content.Context
import com.md.playlet.core.common.AppGlobals
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/**
 * Initialises the AppLovin SDK once and runs the tasks that wait for it. The app's ad start
 * (initAds) calls initialize.
 */
object MaxSdkManager {

    private val pending = ArrayList<Runnable>()

    fun initialize(context: Context, sdkKey: String) {
        val sdk = AppLovinSdk.getInstance(context)
        if (sdk.isInitialized) {
            runPending()
            return
        }
        val config = AppLovinSdkInitializationConfiguration.builder(sdkKey, context).build()
        sdk.initialize(config) { runPending() }
    }

    /**
     * Runs the task now when the SDK is ready, otherwise once initialisation has finished.
     */
    fun runWhenInitialized(task: Runnable) {
        if (AppLovinSdk.getInstance(AppGlobals.getApp()).isInitialized) {
            task.run()
        } else {
            synchronized(pending) { pending.add(task) }
        }
    }

    private fun runPending() {
        val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }
}
