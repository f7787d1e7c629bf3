/*
 * Handles a new ad session id for the watch-ad-to-unlock dialog. Kind 0 always throws. Any other
 * kind stores a non-empty id on the dialog's unlock entity and then tries to start a rewarded ad
 * load. The dialog's reward loader is the shared state: its isLoading flag gates the whole load,
 * and it owns the RewardAdHolder that wraps the MaxRewardedAd instance. Only the first ad config
 * is used, and a load starts only when its advertiser is 1; otherwise any previous holder is reset
 * and dropped.
 */
package androidx.compose.runtime

import com.applovin.mediation.ads.MaxRewardedAd
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.theater.dialog.WatchAdHelper
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialog
import ads.config.AdEntity
import ads.RewardedAdCallback
import ads.max.RewardAdHolder

class i0(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(sessionId: Any?): Any? {
        when (a) {
            0 -> {
                throw UnsupportedOperationException("kind $a: library-internal, not built here")
            }
            else -> {
                val dialog = b as WatchAdToUnlockDialog
                val id = sessionId as String
                // An empty id does nothing at all, and the loader and its listener are left
                // untouched.
                if (id.length > 0) {
                    logInfo("Update ad session id: " + id)
                    dialog.adUnlockEntity?.sessionId = id
                    val loader = dialog.rewardAdManager
                    if (loader != null) {
                        // The dialog listener is replaced before the loading check, so even a call
                        // that is later ignored installs a fresh WatchAdHelper.
                        loader.dialogListener = WatchAdHelper(dialog)
                    }
                    if (loader != null) {
                        val ads = dialog.viewModel.adConfigs
                        val unlockEntity = dialog.adUnlockEntity
                        if (loader.isLoading) {
                            logInfo("Current ad is loading, ignored")
                        } else {
                            // Only the first config is read; a null or empty list leaves entity
                            // null, and that case is handled the same as a non-loading advertiser
                            // below.
                            val first = ads?.firstOrNull()
                            val entity: AdEntity?
                            if (first != null) {
                                val adId = first.adUnitId
                                val status = first.advertiser
                                val enabled = first.closeButton
                                val position = first.maxDisplayTimes
                                entity = AdEntity(status, adId, 5, enabled, position)
                            } else {
                                entity = null
                            }
                            if (entity != null) {
                                // When an entity was built but there is no unlock entity, or that
                                // entity has no session id, the call returns here without
                                // resetting or loading anything.
                                if (unlockEntity == null) {
                                    return Unit
                                }
                                val unlockSessionId = unlockEntity.sessionId ?: return Unit
                                entity.sessionId = unlockSessionId
                            }
                            logVerbose("Ad entity: " + entity)
                            // Example: a first config with advertiser 1 goes to the load branch,
                            // while advertiser 2 or no config at all resets the current holder and
                            // sets it to null.
                            if (entity == null || entity.advertiser != 1) {
                                logInfo("RewardAd, ad finished")
                                loader.nativeAdController?.reset()
                                loader.nativeAdController = null
                            } else {
                                // A fresh holder is created for each load, and the flags below are
                                // cleared before loading so reward and close state from an earlier
                                // ad does not carry over.
                                loader.nativeAdController = RewardAdHolder(loader.activity)
                                logDebug("Start to load reward ad")
                                loader.isLoading = true
                                loader.isRewardShown = false
                                loader.isAdClosed = false
                                loader.dialogListener?.setLoading(true)
                                val holder = loader.nativeAdController
                                if (holder != null) {
                                    val listener = RewardedAdCallback(loader)
                                    val adUnitId = entity.adUnitId
                                    // Skip when the same ad unit is already loading
                                    if (adUnitId == holder.entity?.adUnitId && holder.isLoading) {
                                        logInfo("Current reward ad is loading, ignored")
                                    } else {
                                        holder.entity = entity
                                        holder.callback = listener
                                        // A null or empty ad unit id skips the SDK entirely and
                                        // reports failure through the callback just set on the
                                        // holder.
                                        if (adUnitId != null && adUnitId.length != 0) {
                                            val rewardedAd = MaxRewardedAd.getInstance(adUnitId)
                                            holder.rewardedAd = rewardedAd
                                            rewardedAd?.setRevenueListener(androidx.compose.animation.c_2())
                                            // isLoading is set and the listener is attached before
                                            // loadAd, so the listener is in place for the results
                                            // of this load.
                                            holder.isLoading = true
                                            holder.rewardedAd?.setListener(RewardAdHolder.MaxListener(holder))
                                            holder.rewardedAd?.loadAd()
                                        } else {
                                            holder.callback?.onAdFailed()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
