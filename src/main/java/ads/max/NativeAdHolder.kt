/*
 * State for one native slot, shared with NativeAdListener; timeoutTask is one fixed instance, so
 * the listener's removeCallbacks on the main handler matches exactly this task.
 */
package ads.max

import ads.base.AdCallback
import ads.config.AdEntity
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * State of one native ad slot: the loader, the ad it loaded and who hears about it.
 */
class NativeAdHolder(val activity: FragmentActivity) {
    var entity: AdEntity? = null
    var callback: AdCallback? = null
    var isLoading = false
    var adLoader: MaxNativeAdLoader? = null
    /**
     * Kept so the next loaded ad can destroy it through adLoader.
     */
    var loadedAd: MaxAd? = null

    /**
     * Ends a load that took too long as a failure.
     */
    val timeoutTask = Runnable {
        isLoading = false
        callback?.onAdFailed()
    }
}
