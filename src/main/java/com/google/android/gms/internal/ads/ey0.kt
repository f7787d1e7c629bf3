/*
 * Works with AppOpenAdManager's timer, adHolder and display-count key. A missing timer means the
 * wait already ended, so the load is ignored. A display updates two stored values. Hidden, load
 * failure and display failure all call onAdFinished, and clicks do nothing.
 */
package com.google.android.gms.internal.ads

import ads.AppOpenAdManager
import app.storage.MmkvStore
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.md.playlet.core.common.ext.logInfo

/**
 * Listener of the app open ad. A loaded ad is shown only while the 5 s timeout is still pending;
 * a shown ad counts towards the display limit and restarts the display interval; every way out
 * (closed, failed) finishes the ad once.
 */
class ey0(private val manager: AppOpenAdManager) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        val timer = manager.timer ?: return
        timer.cancel()
        // Clearing the timer makes a second onAdLoaded return at the null check.
        manager.timer = null
        manager.adHolder?.appOpenAd?.showAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val key = manager.displayCountKey.value
        // Reads the count, adds one and writes it back, so a stored 2 becomes 3; the last display
        // time is stored in epoch milliseconds.
        MmkvStore.put(MmkvStore.getInt(key) + 1, key)
        MmkvStore.put(System.currentTimeMillis(), "key_open_ad_last_display_time")
        logInfo("AppOpenAd, displayed")
    }

    override fun onAdHidden(ad: MaxAd) {
        manager.onAdFinished()
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        manager.onAdFinished()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        manager.onAdFinished()
    }
}
