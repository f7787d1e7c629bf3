/*
 * Handles the login tap: login runs only with the agreement box ticked, passing the account field
 * value and the password to the fragment's view model.
 */
package com.md.playlet.feature.account.fragment

import android.view.View
import com.google.android.gms.common.internal.a0
import com.md.playlet.core.ui.ext.shake
import com.md.playlet.feature.account.databinding.FragmentLoginBinding

class LoginClickListener(
    private val binding: FragmentLoginBinding,
    private val fragment: LoginFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val cb = binding.cbAgreement
        if (cb.isChecked) {
            fragment.viewModel.login(
                a0.a(binding.etAccount),
                binding.etPasswordLayout.password
            )
        } else {
            // Shaking the checkbox is the only feedback; nothing is sent.
            cb.shake()
        }
    }
}
