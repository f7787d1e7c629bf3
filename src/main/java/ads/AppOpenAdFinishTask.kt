/*
 * Tears down the manager's shared timer, holder and callback fields in one pass, leaving all three
 * null.
 */
package ads

/**
 * Main-thread end of the app open ad, whether it was shown, failed or timed out: the timeout is
 * cancelled, the ad is released and the manager's callback continues the app start once.
 */
class AppOpenAdFinishTask(private val manager: AppOpenAdManager) : Runnable {

    override fun run() {
        manager.timer?.cancel()
        manager.timer = null
        manager.adHolder?.appOpenAd?.destroy()
        manager.adHolder = null
        // Taken out before it runs, so a repeat run finds null.
        val callback = manager.callback
        manager.callback = null
        callback?.invoke()
    }
}
