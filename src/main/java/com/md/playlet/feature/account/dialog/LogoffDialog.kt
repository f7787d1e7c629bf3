package com.md.playlet.feature.account.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.DialogLogoffBinding
import com.md.playlet.feature.account.viewmodel.AccountViewModel

class LogoffDialog : Hilt_LogoffDialog<DialogLogoffBinding, AccountViewModel>() {

    /**
     * Activity-scoped, so the dialog and its host activity share one AccountViewModel instance and
     * its state.
     */
    override val viewModel: AccountViewModel by activityViewModels()

    override fun initView() {
        // The notice names the coins left or not. With coins left the confirm button takes the
        // logoff wording and the agreement checkbox shows; otherwise the plain confirm text shows
        // and the checkbox hides.
        viewModel.logoffNoticeRes.observe(this) {
            val binding = binding!! as DialogLogoffBinding
            binding.tvContent.setText(it)
            if (it == R.string.logoff_notice_coin) {
                binding.tvConfirm.text = R.string.logoff_confirm.getStringCompat()
                binding.cbAgreement.isVisible = true
            } else {
                binding.tvConfirm.text = R.string.confirm.getStringCompat()
                binding.cbAgreement.isVisible = false
            }
        }
    }

    override fun createBinding(): DialogLogoffBinding {
        // Inflates through the binding's generated static inflate(LayoutInflater)
        return DialogLogoffBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogLogoffBinding
    }

    override fun setupArguments() {}

    override fun initListeners() {
        // The balance request starts each time listeners are set up, not when the notice flag
        // changes.
        viewModel.loadBalanceData()
    }

    /**
     * Listeners are attached here, so the binding must already exist; the `!!` throws otherwise.
     */
    override fun initWindow(savedInstanceState: Bundle?) {
        (binding!! as DialogLogoffBinding).tvCancel.setOnClickListener(DismissClickListener(this))
        (binding!! as DialogLogoffBinding).tvConfirm.setOnClickListener(LogoffClickListener(this))
    }
}
