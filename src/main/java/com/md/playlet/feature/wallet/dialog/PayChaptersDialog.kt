/*
 * Lets the user buy chapters described by a PayInfo parcel and reports the outcome. setupArguments
 * stores the parcel in the view model, and initListeners asks the view model for the prompt. Until
 * payPrompt arrives, confirm stays disabled behind an indeterminate loader. A non-null payResult
 * goes through notifyPayResult, which invokes the callback, posts the result to payResultEvent and
 * closes the dialog.
 */
package com.md.playlet.feature.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.feature.common.dialog.ReportOrPayClickListener
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.databinding.DialogPurchaseBinding
import com.md.playlet.feature.wallet.viewmodel.PayViewModel
import dagger.hilt.android.AndroidEntryPoint
import ads.config.PayResult

@AndroidEntryPoint
class PayChaptersDialog : Hilt_PayChaptersDialog<DialogPurchaseBinding, PayViewModel>() {

    val payViewModel: PayViewModel by viewModels()

    @Keep
    private var callback: ((PayResult) -> Unit)? = null

    override fun initView() {
        viewModel.payPrompt.observe(this) {
            // The prompt (title, content) arrives with the balance: the loader goes away and
            // confirm is enabled.
            binding.loading.visibility = View.GONE
            binding.tvTitle.text = it.first
            binding.tvContent.text = it.second
            binding.tvConfirm.isEnabled = true
        }
        viewModel.payResult.observe(this) {
            // Only a successful purchase posts a result; null results are ignored.
            it ?: return@observe
            binding.loading.visibility = View.GONE
            notifyPayResult(this, it)
        }
    }

    override fun createBinding(): DialogPurchaseBinding {
        // Inflated through the binding's generated static inflate method
        return DialogPurchaseBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPurchaseBinding
    }

    override val viewModel: PayViewModel get() = payViewModel

    override fun setupArguments() {
        val model = viewModel
        // Null when there are no arguments or no PayInfo under "key_parcel". getGravity then falls
        // back to bottom placement.
        model.payInfo = arguments?.let {
            BundleCompat.getParcelable(it, "key_parcel", PayInfo::class.java)
        }
    }

    override fun initListeners() {
        // Placeholder title that the first payPrompt overwrites.
        binding.tvTitle.setText(R.string.purchase)

        viewModel.getPayUIInfo()
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Confirm pays when the balance covers the fee, otherwise opens recharge.
        binding.tvConfirm.setOnClickListener(ReportOrPayClickListener(this, 1))
        // Disabled views fire no clicks, so confirm does nothing until the prompt observer enables
        // it.
        binding.tvConfirm.isEnabled = false
        binding.loading.isIndeterminate = true
    }

    override fun isCompatEnabled(): Boolean = false

    /**
     * Depends on payInfo from setupArguments. When fromDialog is true the base gravity is kept.
     * When it is false or payInfo is null, the dialog sits at the bottom, centred horizontally.
     */
    override fun getGravity(): Int {
        val payInfo = viewModel.payInfo
        return if (payInfo?.fromDialog == true) {
            super.getGravity()
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    companion object {
        fun notifyPayResult(dialog: PayChaptersDialog, payResult: PayResult?) {
            // The payResult observer passes only non-null values, so the !! holds on that path. A
            // null passed here while a callback is set throws before the event is posted or the
            // dialog is dismissed.
            dialog.callback?.invoke(payResult!!)
            f0_2.b().payResultEvent.setValue(payResult)
            dialog.dismiss()
        }
    }
}
