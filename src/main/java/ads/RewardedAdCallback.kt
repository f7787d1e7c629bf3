/*
 * Reacts to a rewarded ad's events by updating the shared RewardedAdState and driving its
 * WatchAdHelper. It shows the ad once it has loaded, selects tab 1 on the first display and
 * selects tab 2 on a close after the reward.
 */
package ads

import ads.base.AdCallback
import ads.max.placementForScene
import android.app.Activity
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.showToast

class RewardedAdCallback(
    private val host: RewardedAdState
) : AdCallback {

    override fun onAdLoaded(adView: MaxNativeAdView?) {
        host.isLoading = false

        host.dialogListener?.handleAdResult(false)

        host.nativeAdController?.let { adController ->

            val rewardAd = adController.rewardedAd

            // The ad is shown only when ready, with the scene 5 placement, the entity's session
            // id, and the controller's context when it is an Activity, otherwise null.
            if (rewardAd?.isReady == true) {
                val code = placementForScene(5)

                adController.rewardedAd?.showAd(
                    code,
                    adController.entity?.sessionId,
                    adController.context as? Activity
                )
            } else {
                logDebug("Reward ad is not ready")
            }
        }
    }

    override fun onAdDisplayed() {
        // isRewardShown makes tab 1 selected only on the first display for this state.
        if (!host.isRewardShown) {
            host.isRewardShown = true
            host.dialogListener?.selectTab(1)
        }
    }

    override fun onAdClosed() {
        // Tab 2 (the reward report) is selected only when the ad closes after its reward.
        if (host.nativeAdController?.rewarded == true) host.isAdClosed = true
        if (host.isAdClosed) {
            host.dialogListener?.selectTab(2)
        }
    }

    override fun onAdFailed() {
        // Failure also ends loading and reports the same false result as a load does, after a
        // toast asking to reload.
        host.isLoading = false
        showToast(R.string.reload_ad)
        host.dialogListener?.handleAdResult(false)
    }
}
