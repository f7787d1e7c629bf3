package ads

import ads.config.AdEntity
import ads.max.AppOpenAdHolder
import androidx.lifecycle.compose.u_2
import com.google.android.gms.internal.ads.qo1
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logError
import java.util.Timer

class AppOpenAdManager {

    var adHolder: AppOpenAdHolder? = null
    var adEntity: AdEntity? = null
    var timer: Timer? = null
    var callback: qo1? = null
    val mainHandler by lazy(u_2(1))

    /**
     * MMKV key of the count of app open ads shown so far.
     */
    val displayCountKey = lazy { "key_open_ad_display_count" }

    fun onAdFinished() {
        logError("AppOpenAd, app open ad finished")
        // Timer tasks run off the main thread, so the finish work is posted to the main handler.
        AppGlobals.mainHandler.post(AppOpenAdFinishTask(this))
    }

    /**
     * No ad is loaded for this start: the app goes on as if the ad had finished.
     */
    fun skipLoad() {
        onAdFinished()
    }
}
