/*
 * Loads one native ad per loadAd call through a reused NativeAdHolder and a new MaxNativeAdLoader,
 * then hands the loaded view to the listener. For theater scenes 1 and 2, a display count kept in
 * MmkvStore under cacheKey stops loading once it reaches the entity's maxDisplayTimes.
 * reportImpression raises that count once per load. release destroys the holder's ad and loader,
 * cancels its timeout task and drops the holder, so the next load builds a fresh one. reset also
 * clears the view, listener and entity.
 */
package ads

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.AdBean
import app.ads.AdRevenueHelper
import app.storage.MmkvStore
import app.worker.ExposureWorkScheduler
import ads.base.AdCallback
import ads.config.AdEntity
import ads.max.NativeAdHolder
import ads.max.NativeAdListener
import ads.max.placementForScene
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose

class NativeAdManager(private val activity: FragmentActivity) {

    /**
     * Appended to the placement key and sent with the exposure report; when null, the key is the
     * bare prefix.
     */
    var placementIndex: Int? = null
    var nativeAdLoader: NativeAdHolder? = null
    private var placementKey: String = ""
    var listener: NativeAdLoadedListener? = null
    var adView: View? = null
        private set
    var currentEntity: AdEntity? = null
        private set
    /**
     * Cleared each time a load starts and set by reportImpression, so one load counts at most one
     * impression.
     */
    var isReported: Boolean = false
        private set

    fun reset() {
        release()
        adView = null
        listener = null
        currentEntity = null
    }

    fun loadAd(sceneType: Int, adConfigs: List<AdBean>?) {
        // Only the first config is used. A null or empty list gives a null entity, which ends in
        // release below.
        val config = adConfigs?.firstOrNull()
        val entity = config?.run {
            AdEntity(
                advertiser = this.advertiser,
                sceneType = sceneType,
                maxDisplayTimes = this.maxDisplayTimes,
                adUnitId = this.adUnitId,
                closeButton = this.closeButton
            )
        }

        logInfo("Ad entity: $entity")

        // Example: sceneType 2 with placementIndex 3 gives theater_list_3, and sceneType 1 with no
        // index gives theater_banner.
        placementKey = when (sceneType) {
            1 -> "theater_banner"
            2 -> "theater_list"
            else -> "none"
        }.let { prefix ->
            placementIndex?.let { index ->
                "${prefix}_${index}"
            } ?: prefix
        }

        // Theater placements are only shown until their display limit is reached
        if (sceneType == 1 || sceneType == 2) {
            // A null entity counts as not allowed. With maxDisplayTimes 3 and a stored count of 3,
            // the test 3 < 3 is false, so nothing loads.
            val shouldLoadByCount = entity?.let { adEntity ->
                val adCount = MmkvStore.getInt(cacheKey.value)
                val shouldLoad = adCount < adEntity.maxDisplayTimes
                logVerbose("NativeAd, key: ${cacheKey.value}, display count: $adCount, " +
                    "less than count: $shouldLoad")
                shouldLoad
            } ?: false

            if (!shouldLoadByCount) {
                release()
                return
            }
        }

        // Only advertiser 1 loads through this manager; any other value, or no entity, releases
        // the holder.
        if (entity == null || entity.advertiser != 1) {
            release()
            return
        }

        nativeAdLoader = nativeAdLoader ?: NativeAdHolder(activity)
        logVerbose("NativeAd, start to load native ad")
        currentEntity = entity
        isReported = false

        val holder = nativeAdLoader
        if (holder != null) {
            val callback = object : AdCallback {
                override fun onAdFailed() {}

                override fun onAdLoaded(adView: MaxNativeAdView?) {
                    this@NativeAdManager.adView = adView
                    adView?.let { view ->
                        listener?.onAdLoaded(view)
                    }
                }

                override fun onAdDisplayed() {}

                override fun onAdClosed() {}
            }
            val adUnitId = entity.adUnitId
            // Skip when the same ad unit is already loading
            if (adUnitId != holder.entity?.adUnitId || !holder.isLoading) {
                // The entity and callback are replaced before the unit id is checked, so an empty
                // id reports failure to the new callback, whose onAdFailed does nothing.
                holder.entity = entity
                holder.callback = callback
                if (!adUnitId.isNullOrEmpty()) {
                    // The previous ad and loader are destroyed before the new loader takes their
                    // place on the holder.
                    holder.loadedAd?.let { ad ->
                        holder.adLoader?.destroy(ad)
                    }
                    holder.adLoader?.destroy()
                    val maxLoader = MaxNativeAdLoader(adUnitId)
                    holder.adLoader = maxLoader
                    maxLoader.setRevenueListener(AdRevenueHelper())
                    holder.isLoading = true
                    // A timeout still pending from an earlier load is cancelled before this load
                    // starts.
                    AppGlobals.mainHandler.removeCallbacks(holder.timeoutTask)
                    holder.adLoader?.setNativeAdListener(NativeAdListener(holder))
                    holder.adLoader?.let { adLoader ->
                        placementForScene(entity.sceneType)?.let { placement ->
                            adLoader.setPlacement(placement)
                        }
                        adLoader.loadAd()
                    }
                } else {
                    holder.callback?.onAdFailed()
                }
            }
        }
    }

    /**
     * Being lazy, the key is built from placementKey only once, on first access, and stays that
     * way even if later loads change placementKey.
     */
    private val cacheKey = lazy {
        "native_${placementKey}"
    }

    fun reportImpression() {
        if (isReported) {
            return
        }

        isReported = true

        ExposureWorkScheduler.enqueueExposure(currentEntity, placementIndex)

        // Only theater scenes raise the stored count. For example, a count of 2 becomes 3, which
        // blocks the next load when maxDisplayTimes is 3.
        if (currentEntity?.sceneType == 1 || currentEntity?.sceneType == 2) {
            val adCount = MmkvStore.getInt(cacheKey.value)
            MmkvStore.put(adCount + 1, cacheKey.value)
        }
    }

    fun release() {
        logError("NativeAd, ad finished")
        val holder = nativeAdLoader
        if (holder != null) {
            holder.entity = null
            holder.callback = null
            holder.isLoading = false
            holder.loadedAd?.let { ad ->
                holder.adLoader?.destroy(ad)
            }
            holder.adLoader?.destroy()
            AppGlobals.mainHandler.removeCallbacks(holder.timeoutTask)
        }
        // Dropping the holder makes the next loadAd build a new NativeAdHolder.
        nativeAdLoader = null
    }
}
