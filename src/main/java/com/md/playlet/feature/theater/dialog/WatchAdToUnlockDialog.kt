/*
 * Dialog offering to unlock content by watching a rewarded ad, sharing PlayerViewModel with the
 * host activity. An AdUnlockEntity read from arguments supplies the message text, and its
 * fromDialog flag keeps the base gravity instead of bottom-centre. Setting up the window clears
 * adSessionIdData, creates a RewardedAdState for the activity, and wires up cancel and a throttled
 * confirm. Dismissal releases the native ad controller and resets the state's flags and listener.
 */
package com.md.playlet.feature.theater.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.compose.runtime.i0
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import ads.RewardedAdState
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.model.entity.AdUnlockEntity
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.feature.theater.databinding.DialogWatchAdBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel

class WatchAdToUnlockDialog : Hilt_WatchAdToUnlockDialog<DialogWatchAdBinding, PlayerViewModel>() {

    private val playerViewModelLazy by activityViewModels<PlayerViewModel>()
    var adUnlockEntity: AdUnlockEntity? = null

    override val viewModel: PlayerViewModel get() {
        return playerViewModelLazy
    }

    override fun createBinding(): DialogWatchAdBinding {
        return DialogWatchAdBinding.inflate(layoutInflater)
    }

    override fun setupArguments() {
        // With no arguments or no "key_parcel" entry this stays null, so the message is empty and
        // the dialog sits at the bottom.
        adUnlockEntity = arguments?.let { BundleCompat.getParcelable(it, "key_parcel", AdUnlockEntity::class.java) }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        // Outside taps do not cancel, and isDraggable is false, so the buttons are the intended
        // way out.
        this.dialog?.setCanceledOnTouchOutside(false)

        viewModel.adSessionIdData.value = ""

        rewardAdManager = activity?.let { RewardedAdState(it) }

        (binding!! as DialogWatchAdBinding).tvCancel.setOnClickListener {
            dismiss()
        }

        (binding!! as DialogWatchAdBinding).tvConfirm.setThrottledClick(1500L) {
            DialogActionLambda(this, 0).invoke(it)
        }
    }

    override fun initListeners() {
        (binding!! as DialogWatchAdBinding).tvContent.text = adUnlockEntity?.content
    }

    override fun initView() {
        viewModel.adSessionId.observe(this, i0(this, 1)::invoke)
    }

    override fun isCompatEnabled(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return if (adUnlockEntity?.fromDialog == true){
            super.getGravity()
        }else{
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    override fun isDraggable(): Boolean {
        return false
    }

    var rewardAdManager: RewardedAdState? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rewardAdManager?.apply {
            logError("RewardAd, ad finished")
            // The controller is reset before its reference is dropped, so it does not go away
            // still holding ad state.
            nativeAdController?.reset()
            nativeAdController = null
            isRewardShown = false
            isAdClosed = false
            dialogListener = null
        }
    }
}
