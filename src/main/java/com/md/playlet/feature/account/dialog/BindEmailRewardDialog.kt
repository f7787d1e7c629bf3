/*
 * Shows a full-screen reward dialog that the user cannot dismiss by pressing back or touching
 * outside it. The caller sets `message` and `listener` before the dialog is shown, and `setupView`
 * copies `message` into `tvContent`. Pressing confirm calls `listener.onReward()` and then
 * dismisses, so the reward callback always runs before the dialog closes.
 */
package com.md.playlet.feature.account.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.activity.RewardDialogListener
import com.md.playlet.feature.account.databinding.DialogBindEmailRewardBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 绑定邮箱后奖励弹窗
 */
@AndroidEntryPoint
class BindEmailRewardDialog : Hilt_BindEmailRewardDialog<DialogBindEmailRewardBinding, BaseViewModel>() {
    var listener: RewardDialogListener? = null
    /**
     * The message is read only once, in setupView, so changing it after the view is built does not
     * update the text.
     */
    var message: String = ""
    private val rewardViewModel by viewModels<BaseViewModel>()

    override fun inflateBinding(): DialogBindEmailRewardBinding {
        // Calls the generated static inflate(LayoutInflater) by reflection, which is why the
        // receiver passed to invoke is null.
        return DialogBindEmailRewardBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogBindEmailRewardBinding
    }

    override val viewModel: BaseViewModel get() {
        return rewardViewModel
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setupView(view: View) {
        // With back press and outside touches both blocked, the confirm button is the only way to
        // close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        (binding as DialogBindEmailRewardBinding).tvContent.text = message
        (binding as DialogBindEmailRewardBinding).tvConfirm.setOnClickListener {
            // When no listener is set, a click only dismisses the dialog.
            listener?.onReward()
            dismiss()
        }
    }

    override fun initView() {
    }

    override fun setupData() {
    }

}
