/*
 * Each result first clears isLoading and removes the holder's timeout from the main handler, so
 * the timeout no longer fires for a load that has ended, and only then reports.
 */
package ads.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.md.playlet.core.common.AppGlobals

/**
 * Hands the outcome of a native ad load to the holder's callback. A new ad replaces the one loaded
 * before, which is destroyed.
 */
class NativeAdListener(private val holder: NativeAdHolder) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
        holder.isLoading = false
        AppGlobals.mainHandler.removeCallbacks(holder.timeoutTask)
        // The previous ad is destroyed through the same loader before it is replaced; on the first
        // load loadedAd is null and nothing is destroyed.
        holder.loadedAd?.let { old -> holder.adLoader?.destroy(old) }
        holder.loadedAd = ad
        holder.callback?.onAdLoaded(adView)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        holder.isLoading = false
        AppGlobals.mainHandler.removeCallbacks(holder.timeoutTask)
        holder.callback?.onAdFailed()
    }
}
