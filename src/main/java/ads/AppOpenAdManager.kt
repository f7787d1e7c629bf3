package ads

import ads.config.AdEntity
import ads.max.AppOpenAdHolder
import androidx.lifecycle.compose.u_2
import com.google.android.gms.internal.ads.qo1
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logError
import java.util.Timer

class AppOpenAdManager {

    var adLoader: AppOpenAdHolder? = null
    var adEntity: AdEntity? = null
    var timer: Timer? = null
    var adRequest: qo1? = null
    val mainHandler by lazy(u_2(1))

    fun onAdFinished() {
        logError("AppOpenAd, app open ad finished")
        // Timer tasks run off the main thread, so the finish work is posted to the main handler.
        AppGlobals.mainHandler.post(AppOpenAdFinishTask(this))
    }
}
