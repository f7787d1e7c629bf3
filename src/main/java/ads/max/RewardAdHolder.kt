/*
 * reset tears the holder down, and MaxListener keeps isLoading and rewarded in step while
 * forwarding each event to the callback set at that moment.
 */
package ads.max

import ads.base.AdCallback
import ads.config.AdEntity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * State of one rewarded ad: the MAX ad, its entity (with the ad session id) and its callback.
 */
class RewardAdHolder(val context: Context) {
    var entity: AdEntity? = null
    var callback: AdCallback? = null
    var isLoading = false
    /** The user earned the reward of the ad being shown. */
    var rewarded = false
    var rewardedAd: MaxRewardedAd? = null

    /**
     * Destroys the ad and drops entity and callback, so any later listener event finds a null
     * callback and goes nowhere; rewarded keeps its value.
     */
    fun reset() {
        rewardedAd?.destroy()
        rewardedAd = null
        entity = null
        callback = null
        isLoading = false
    }

    /**
     * Turns the MAX rewarded ad events into the holder's callback calls.
     */
    class MaxListener(private val holder: RewardAdHolder) : MaxRewardedAdListener {

        /**
         * isLoading is cleared on load success and load failure only; display events leave it as
         * it is.
         */
        override fun onAdLoaded(ad: MaxAd) {
            holder.isLoading = false
            holder.callback?.onAdLoaded(null)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            holder.callback?.onAdDisplayed()
        }

        /**
         * Closing does not say whether the reward was earned; that is read from rewarded.
         */
        override fun onAdHidden(ad: MaxAd) {
            holder.callback?.onAdClosed()
        }

        override fun onAdClicked(ad: MaxAd) {}

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            holder.isLoading = false
            holder.callback?.onAdFailed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            holder.callback?.onAdFailed()
        }

        /**
         * The only place the flag is set; the reward itself is not kept.
         */
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            holder.rewarded = true
        }
    }
}
