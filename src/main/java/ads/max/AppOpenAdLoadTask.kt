/*
 * Builds the holder's MAX app open ad and starts its load.
 */
package ads.max

import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Starts loading the holder's app open ad. Without an ad unit id nothing loads, and the manager's
 * timeout ends the ad.
 */
class AppOpenAdLoadTask(private val holder: AppOpenAdHolder) : Runnable {

    override fun run() {
        val adUnitId = holder.entity?.adUnitId
        if (adUnitId.isNullOrEmpty()) return
        val ad = MaxAppOpenAd(adUnitId)
        // Stored before loading, so the finish task can destroy it even if the load never
        // completes.
        holder.appOpenAd = ad
        ad.setListener(holder.listener)
        ad.loadAd()
    }
}
