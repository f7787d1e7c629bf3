/*
 * Puts three unrelated callbacks in one class: a debug preview provider that delegates to
 * DebugViewProvider.NONE, an uptime-based clock for Room's AutoCloser, and an AppLovin MAX revenue
 * listener that only logs. The companion adds static helpers that build a one-entry Bundle or a
 * BillingResult, and helpers that append values to a StringBuilder and return its whole contents.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ads

import android.os.Bundle
import android.os.SystemClock
import android.view.SurfaceView
import androidx.media3.common.DebugViewProvider
import androidx.room.support.AutoCloser
import com.android.billingclient.api.BillingResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.md.playlet.core.common.ext.logInfo

class AdRevenueHelper : DebugViewProvider, AutoCloser.Watch, MaxAdRevenueListener {

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height)
    }

    override fun getMillis(): Long {
        // Uptime stops during deep sleep, so durations measured with this clock leave out time the
        // device slept.
        return SystemClock.uptimeMillis()
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val adUnitId = ad.adUnitId
        val placement = ad.placement
        val networkName = ad.networkName
        val revenue = ad.revenue
        // Revenue is only logged here; nothing is stored or forwarded.
        logInfo("NativeAd, onAdRevenuePaid, adUnitId: $adUnitId, placement: $placement, networkName: $networkName, revenue: $revenue")
    }

    companion object {
        @JvmStatic
        fun stringBundle(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun billingResult(responseCode: Int, debugMessage: String): BillingResult {
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(responseCode)
            builder.setDebugMessage(debugMessage)
            return builder.build()
        }

        @JvmStatic
        fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            // Returns the builder's entire text, not just the appended part: "w=" with 1.5f and
            // 'x' gives "w=1.5x".
            return builder.toString()
        }

        @JvmStatic
        fun appendAround(builder: StringBuilder, prefix: String?, value: Int, suffix: String?): String {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
