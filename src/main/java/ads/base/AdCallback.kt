/*
 * The holders' MAX listeners drive these calls; onAdFailed covers load errors, display errors and
 * the native load timeout alike.
 */
package ads.base

import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * What an ad holder reports about one load and show. Native ads pass their view to onAdLoaded;
 * full-screen ads pass null.
 */
interface AdCallback {
    fun onAdLoaded(adView: MaxNativeAdView?)

    fun onAdDisplayed()

    fun onAdClosed()

    fun onAdFailed()
}
