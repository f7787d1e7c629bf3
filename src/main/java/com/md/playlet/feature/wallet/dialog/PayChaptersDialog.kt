package com.md.playlet.feature.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.model.entity.PayInfo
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
            // preLoad and onlyPay just enable confirm; any other prompt hides the loader and
            // relabels confirm with the login text.
            if (when (it) {
                    CommonLoadViewModel.PayPrompt.preLoad, CommonLoadViewModel.PayPrompt.onlyPay -> true
                    else -> false
                }
            ) {
                binding.tvConfirm.isEnabled = true
            } else {
                binding.loading.visibility = View.GONE
                binding.tvConfirm.let { tv ->
                    tv.text = getString(R.string.login_experience)
                    tv.isEnabled = true
                }
            }
        }
        viewModel.payResult.observe(this) {
            // Null results are ignored and leave the loader showing.
            it ?: return@observe
            hideLoading()
            if (it.isSuccess) {
                notifyPayResult(this, it)
            } else {
                // The toast is shown only while the fragment is attached and its state is not
                // saved.
                if (!this.isStateSaved && this.isAdded) {
                    Toast.makeText(
                        this.context,
                        this.getString(R.string.fetch_purchase_info_fail),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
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
        model.payInfo = arguments?.let {
            BundleCompat.getParcelable(it, "key_parcel", PayInfo::class.java)
        }
    }

    override fun initListeners() {
        binding.tvTitle.setText(R.string.purchase)

        viewModel.loadPayUiInfo()
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            showLoading(true)
            val payInfo = viewModel.payInfo
            (payInfo?.payType == 2).let {
                viewModel.requestPay(
                    payInfo?.episodeId ?: "",
                    !it,
                    payInfo?.skuId,
                )
            }
        }
        // Confirm starts disabled; the payPrompt observer is what enables it, so no payment can be
        // requested before a prompt arrives.
        binding.tvConfirm.isEnabled = false
        binding.loading.isIndeterminate = true
    }

    override fun isCompatEnabled(): Boolean = false

    override fun getGravity(): Int {
        val payInfo = viewModel.payInfo
        // A null payInfo, or fromDialog not true, anchors the dialog bottom-centre.
        return if (payInfo?.fromDialog == true) {
            defaultGravity
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    companion object {
        fun notifyPayResult(dialog: PayChaptersDialog, payResult: PayResult?) {
            // The callback runs before the result is published and the dialog dismissed; a null
            // result throws here when a callback is set.
            dialog.callback?.invoke(payResult!!)
            f0_2.b().payResultEvent.setValue(payResult)
            dialog.dismiss()
        }
    }
}
