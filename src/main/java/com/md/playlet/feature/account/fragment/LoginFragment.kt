/*
 * Runs the login screen. It shows view-model errors as toasts, wires the login, register and
 * reset-password buttons, and builds the agreement line with two grey, clickable links. The view
 * model is scoped to the host activity, so this fragment and the activity's other users of
 * LoginViewModel share one instance and its error stream.
 */
package com.md.playlet.feature.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.applovin.impl.ia
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.makeClickable
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.FragmentLoginBinding
import com.md.playlet.feature.account.viewmodel.LoginViewModel
import com.md.playlet.core.ui.R as CoreUiR

class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding, LoginViewModel>() {

    /**
     * Because activityViewModels is used, the view model outlives this fragment and survives its
     * recreation.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun initView() {
        // A non-null message is shown; null means there is nothing to report.
        viewModel.errorMessageData.observe(this) {
            if (it != null) {
                showToast(it)
            }
        }
    }

    override fun createBinding(): FragmentLoginBinding {
        // Inflates through the binding's generated static inflate(LayoutInflater)
        return FragmentLoginBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentLoginBinding
    }

    override fun setupArguments() {}

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding
        // The login listener receives both the binding and this fragment. The register and reset
        // listeners take no arguments.
        binding.tvLogin.setOnClickListener(LoginClickListener(binding, this))
        binding.tvRegister.setOnClickListener(RegisterClickListener())
        binding.tvResetPassword.setOnClickListener(ResetPasswordClickListener())
    }

    /**
     * Each link is marked by selecting its text within the description with setRangeByTarget, then
     * applying the color and click handler. The second setRangeByTarget moves the selection to the
     * privacy text before that text is styled, so the order matters.
     */
    override fun onRetry() {
        val serviceAgreement = R.string.user_agreement.getStringCompat()
        val protocol = R.string.privacy_policy2.getStringCompat()
        val str = R.string.login_agreement_desc.getStringCompat()
        val spanRangeBuilder = SpanRangeBuilder(str)
        spanRangeBuilder.setRangeByTarget(serviceAgreement)
        spanRangeBuilder.setForegroundColor(CoreUiR.color.color_999999.getColorCompat())
        spanRangeBuilder.makeClickable(ServiceUrlClickListener())
        spanRangeBuilder.setRangeByTarget(protocol)
        spanRangeBuilder.setForegroundColor(CoreUiR.color.color_999999.getColorCompat())
        spanRangeBuilder.makeClickable(PrivacyUrlClickListener())
        // The text view gets the finished text only after both links are styled.
        spanRangeBuilder.setIntoTextView(binding.tvAgreement)
    }

    override fun onVisible() {
        // Posts ia(this, 2) to the main handler, so it runs on the main thread 200 ms later.
        AppGlobals.mainHandler.postDelayed(ia(this, 2), 200)
    }
}
