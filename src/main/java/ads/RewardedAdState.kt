/*
 * Holds the mutable state of one rewarded ad flow, which RewardedAdCallback reads and writes as ad
 * events arrive.
 */
package ads

import ads.max.RewardAdHolder
import androidx.fragment.app.FragmentActivity
import com.md.playlet.feature.theater.dialog.WatchAdHelper

class RewardedAdState(
    val activity: FragmentActivity
) {
    var nativeAdController: RewardAdHolder? = null
    var isLoading: Boolean = false
    var dialogListener: WatchAdHelper? = null
    var isRewardShown: Boolean = false
    var isAdClosed: Boolean = false
}
