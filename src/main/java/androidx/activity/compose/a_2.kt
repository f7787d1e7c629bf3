/*
 * Picks one of two small callbacks by the constructor value a. Kind 0 returns a fresh random UUID
 * string. Kind 1 decides whether the app-open ad may be shown: it stores the cached config's first
 * ad entry, a new AppOpenAdManager and the resulting flag in AppOpenAdState. It only reads the
 * display count and last display time from MmkvStore and never writes them. Any other value
 * returns DefaultValues.DEFAULT.
 */
package androidx.activity.compose

import ads.AppOpenAdManager
import ads.AppOpenAdState
import app.storage.MmkvStore
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import json.DefaultValues
import java.util.UUID
import java.util.concurrent.TimeUnit

class a_2(@JvmField val a: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (a) {
            // The key made for a launcher remembered in composition.
            0 -> return UUID.randomUUID().toString()
            1 -> {
                // A missing cache, or a config with no ad entries, leaves appOpenAd null, so
                // isShowing ends up false.
                val config = MmkvStore.splashAdDataCache().get() as OperationConfigBean?
                AppOpenAdState.appOpenAd = config?.adConfigs?.firstOrNull()
                val manager = AppOpenAdManager()
                AppOpenAdState.appOpenAdManager = manager
                val ad = AppOpenAdState.appOpenAd
                var canDisplay = false
                if (ad != null) {
                    // The count is stored under the manager's displayCountKey. With
                    // maxDisplayTimes 3, counts 0 to 2 pass and 3 or more block the ad.
                    val displayCount = MmkvStore.getInt(manager.displayCountKey.value)
                    val lessThanCount = displayCount < ad.maxDisplayTimes
                    logVerbose("Display count: $displayCount, less than count: $lessThanCount")
                    if (lessThanCount) {
                        // Only allow the ad again once the configured interval has passed
                        val lastDisplayTime = MmkvStore.getLong("key_open_ad_last_display_time")
                        val elapsed = System.currentTimeMillis() - lastDisplayTime
                        // toMinutes truncates, so 59,999 ms elapsed counts as 0 minutes and still
                        // fails an interval of 1.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
                        if (minutes >= ad.splashDisplayInterval) {
                            canDisplay = true
                        }
                        logInfo("AppOpenAd, minutes: $minutes, ad display greater than interval: $canDisplay")
                    }
                }
                // isShowing is overwritten on every run of kind 1, even when no ad is configured.
                AppOpenAdState.isShowing = canDisplay
                logVerbose("AppOpenAd, can display open ad: $canDisplay")
                return Unit
            }
            else -> return DefaultValues.DEFAULT
        }
    }
}
