package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.ext.shake
import com.md.playlet.feature.account.databinding.ActivityRegisterBinding

/**
 * Confirm on the register screen: with the agreement box checked the email is verified for
 * registration (type 1); otherwise the box shakes and nothing is sent.
 */
class RegisterClickListener(
    private val activity: RegisterActivity,
    private val binding: ActivityRegisterBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val cb = binding.cbAgreement
        if (cb.isChecked) {
            activity.viewModel.verifyEmail(1)
        } else {
            cb.shake()
        }
    }
}
