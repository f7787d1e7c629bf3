/*
 * A timer task that, when it fires, ends the app open ad through the manager's onAdFinished.
 */
package ads

import java.util.TimerTask

class AppOpenAdTimerTask(private val manager: AppOpenAdManager) : TimerTask() {

    override fun run() {
        manager.onAdFinished()
    }
}
