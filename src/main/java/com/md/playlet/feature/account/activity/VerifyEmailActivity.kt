/*
 * Lets the user type a verification code sent to an email address and submit it for one of three
 * flows chosen by the launching intent. initObservers reads the flow type, email, password and
 * invite code from the intent into the view model. initListeners reacts to the view model's
 * results, and initView keeps the typed code in the view model and wires resend and submit. A new
 * code is requested only after the block puzzle dialog reports a result.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.compose.runtime.y_2
import androidx.work.impl.model.u_2
import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityVerifyBinding
import com.md.playlet.feature.account.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.storage.MmkvStore

@AndroidEntryPoint
class VerifyEmailActivity : Hilt_VerifyEmailActivity<ActivityVerifyBinding, RegisterViewModel>() {
    override val viewModel: RegisterViewModel by viewModels()
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVerifyBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVerifyBinding
    }
    /**
     * Flow type from the intent: 0 activates an account, 1 resets a password, 2 verifies an
     * account.
     */
    private var type = DEFAULT_TYPE

    fun isFitsSystemWindows() = false

    override fun isHomePage() = true

    override fun onTopInsetApplied(topInset: Int) {
        // Grows the top spacer by the inset so the content begins below the system bar.
        binding.topSpace.updateConstraintParams { it.height += topInset }
    }

    override val contentBinding get() = binding

    override fun initObservers() {
        // A missing intent or missing extra both fall back to type 0.
        type = intent?.getIntExtra(KEY_TYPE, DEFAULT_TYPE) ?: DEFAULT_TYPE
        val title = when (type) {
            0 -> R.string.active_account.getStringCompat()
            1 -> R.string.reset_password.getStringCompat()
            2 -> R.string.verify_account.getStringCompat()
            else -> null
        }
        titleBarLayout.setTitle(title)
        // Only type 0 uses the first description; types 1, 2 and unknown types share the second.
        binding.tvTitle.setText(if (type == 0) R.string.verify_email_desc else R.string.verify_email_desc2)

        // The view model needs these values before submitCode or sendVerifyCode can use them.
        viewModel.email = intent?.getStringExtra(KEY_TITLE)
        viewModel.password = intent?.getStringExtra(KEY_CONTENT)
        viewModel.inviteCode = intent?.getStringExtra(KEY_CODE)
    }

    override fun initListeners() {
        viewModel.registerDoneLiveData.observe(this) {
            u_2(this, 2)(it)
        }
        viewModel.codeSentLiveData.observe(this) {
            showToast(R.string.send_success)
        }
        viewModel.passwordResetLiveData.observe(this) {
            // After a password reset the stored user is removed before login is required again.
            MmkvStore.remove("key_user_info")
            LoginGuard.requireLogin()
            y_2(this, 4)(it)
        }
        viewModel.boundEmailLiveData.observe(this, WelfareUpdateCallback(this, 1)::invoke)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Updated on every edit, trimmed, so submitCode always reads the current field
                    // content.
                    viewModel.verifyCode = s.toString().trim()
                }
            })
            // A new code needs the puzzle's image code first.
            tvResend.setOnClickListener {
                BlockPuzzleDialog().apply {
                    // The code request is sent only from the dialog's onResult callback, so
                    // closing the puzzle without a result sends nothing.
                    onResult = { this@VerifyEmailActivity.viewModel.sendVerifyCode(this) }
                }.showDialog(supportFragmentManager)
            }
            tvDone.setOnClickListener {
                // The flow type tells the view model which request to make for the entered code.
                viewModel.submitCode(type)
            }
            // Focuses the code field and opens the soft keyboard 200 ms later on the main handler.
            AppGlobals.mainHandler.postDelayed({
                etCode.setFocusableInTouchMode(true)
                etCode.requestFocus()
                KeyboardUtils.showSoftInput(etCode)
            }, 200)
        }

    }



    /**
     * Intent extra keys callers use to pass the flow type, email, password and invite code; a
     * missing type extra means type 0.
     */
    companion object {
        const val DEFAULT_TYPE = 0
        const val KEY_TYPE = "key_type"
        const val KEY_TITLE = "key_title"
        const val KEY_CONTENT = "key_content"
        const val KEY_CODE = "key_code"
    }

}
