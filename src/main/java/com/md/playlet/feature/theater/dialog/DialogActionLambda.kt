package com.md.playlet.feature.theater.dialog

import android.content.Intent
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.ext.showLoadingDialog
import app.playback.TrackSelectionHelper

/**
 * Shared callback: type 0 handles the "watch ad" button of a [WatchAdToUnlockDialog],
 * any other type puts a [PayInfo] into the intent of the page being opened.
 */
class DialogActionLambda(
    val target: Any,
    val type: Int,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (type) {
            0 -> {
                (target as WatchAdToUnlockDialog).run {
                    // If rewardAdManager is null, both checks fail and the call falls through to
                    // pausing playback and loading a new ad session.
                    if (rewardAdManager?.isLoading == true) {
                        target.showLoadingDialog()
                    } else if (rewardAdManager?.isAdClosed == true) {
                        // A closed ad only reports state 2; no new session is requested.
                        viewModel.reportRewardAdState(adUnlockEntity, 2)
                    } else {
                        // Only this branch pauses the preload player before the ad session loads.
                        TrackSelectionHelper.preloadPlayer?.pause()
                        viewModel.getAdSession(adUnlockEntity)
                    }
                }
            }
            else -> {
                (target as PayInfo).run {
                    (arg as Intent).putExtra("key_parcel", target)
                }
            }
        }
    }
}
