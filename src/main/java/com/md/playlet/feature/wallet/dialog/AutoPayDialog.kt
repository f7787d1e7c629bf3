/*
 * Shows a fixed auto-pay prompt and reports the user's choice through an optional Int callback
 * when the dialog closes. Confirm writes 1 to dismissValue before dismissing, and onDismiss then
 * passes that value to the callback, so the flag must be set before dismiss runs.
 */
package com.md.playlet.feature.wallet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.databinding.DialogPurchaseBinding
import com.md.playlet.feature.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoPayDialog : Hilt_AutoPayDialog<DialogPurchaseBinding, WalletViewModel>() {

    val walletViewModel: WalletViewModel by viewModels()

    @Keep
    private var callback: ((Int) -> Unit)? = null
    /**
     * Read from the "key_content" argument in setupArguments, and stays 0 when there are no
     * arguments or the key is absent.
     */
    var contentKey: Int = 0

    /**
     * Starts at 0 and is only ever set to 1, by confirm. It is not reset, so any later dismiss of
     * the same instance also reports 1.
     */
    var dismissValue: Int = 0

    /** Amount that the balance must cover (MessageDetailCallback kind 1 compares the balance with it). */
    var payAmount: Double = 0.0

    override fun initView() {
        walletViewModel.balance.observe(this) {
        }
    }

    /**
     * The one-argument static inflate creates the view without a parent, and invoke takes null as
     * its receiver because the method is static.
     */
    override fun createBinding(): DialogPurchaseBinding {
        // Inflated through the binding's generated static inflate method
        return DialogPurchaseBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPurchaseBinding
    }

    override val viewModel: WalletViewModel get() = walletViewModel

    override fun setupArguments() {
        contentKey = arguments?.getInt("key_content") ?: 0
    }

    override fun initListeners() {
        binding.tvTitle.setText(R.string.auto_pay_title)
        binding.tvContent.setText(R.string.auto_pay_desc)
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)

        binding.loading.visibility = View.GONE
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Set before dismiss because onDismiss reads it to report the confirmation.
            dismissValue = 1
            this.dismiss()
        }
    }

    override fun isCompatEnabled(): Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Every close reaches the callback here with dismissValue: 1 after confirm, else 0.
        callback?.invoke(dismissValue)
    }
}
