/*
 * Shows a password reset form that reuses RegisterViewModel. An account field and two new-password
 * fields feed trimmed text into the view model and reset its error flags as the user types.
 * Passwords are capped at RegisterActivity.PASSWORD_LENGTH_RANGE.last, the same 14-character limit
 * used at registration. The confirm button goes to ResetPasswordClickListener, and initListeners
 * subscribes to the same four LiveData streams as RegisterActivity, with different callback
 * objects.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityResetPasswordBinding
import com.md.playlet.feature.account.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity<ActivityResetPasswordBinding, RegisterViewModel>() {

    /**
     * Activity-scoped instance; this screen gets its own copy, separate from any
     * RegisterActivity's.
     */
    private val registerViewModel by viewModels<RegisterViewModel>()

    // The binding is inflated through its static inflate(LayoutInflater) method by reflection
    private val activityBinding: ActivityResetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated lazily by reflection with no locking, and returned through contentBinding.
        ActivityResetPasswordBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityResetPasswordBinding
    }

    companion object {
        /**
         * Plain constant on the companion. No shown code reads it.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Fixed flags reported to the superclass.
     */
    override fun isNotAccountInfo() = false

    override fun isHomePage() = true

    override fun onTopInsetApplied(topInset: Int) {
        // The top spacer follows the supplied inset through LayoutHeightFunction, which takes only
        // the inset.
        contentBinding.topSpace.updateConstraintParams(LayoutHeightFunction(topInset))
    }

    override val contentBinding: ActivityResetPasswordBinding
        get() = activityBinding

    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun initObservers() {
        // Only the title and the two hints differ from registration. This screen has no agreement
        // text and no invite code.
        titleBarLayout.setTitle(R.string.login_reset_password)
        contentBinding.etPasswordLayout.setInputHint(R.string.edit_input_new_password)
        contentBinding.etPasswordLayout2.setInputHint(R.string.edit_input_new_password_confirm)
    }

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.run {
            // Stores the trimmed account text and resets emailError on every edit.
            etAccount.addTextChangedListener(
                onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                afterTextChanged = { editable: Editable? ->
                    viewModel.email = editable?.trim().toString()
                    viewModel.emailError.value = false
                })
            etPasswordLayout.apply {
                // With 15 characters typed, length 15 > 14, so a toast is shown and the last
                // character is deleted. The nested afterTextChanged that the delete triggers sees
                // 14 characters, stores them as password, and resets passwordError.
                editText.addTextChangedListener(
                    onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                    beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                    afterTextChanged = { editable: Editable? ->
                        val editText = editable?.trim().toString()
                        // Drops the last character once the password is longer than allowed
                        if (editText.length > RegisterActivity.PASSWORD_LENGTH_RANGE.last) {
                            showToast(R.string.pwd_exceeds_limit)
                            editable?.delete(editText.length - 1, editText.length)
                        }
                        val password = editable?.trim().toString()
                        viewModel.password = password
                        viewModel.passwordError.value = false
                    })
            }
            // Same cap and reset for the confirmation, which fills confirmPassword and shares
            // passwordError with the first field.
            etPasswordLayout2.apply {
                editText.addTextChangedListener(
                    onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                    beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                    afterTextChanged = { editable: Editable? ->
                        val editText = editable?.trim().toString()
                        // Drops the last character once the password is longer than allowed
                        if (editText.length > RegisterActivity.PASSWORD_LENGTH_RANGE.last) {
                            showToast(R.string.pwd_exceeds_limit)
                            editable?.delete(editText.length - 1, editText.length)
                        }
                        val confirmPassword = editable?.trim().toString()
                        viewModel.confirmPassword = confirmPassword
                        viewModel.passwordError.value = false
                    })
            }
            // The listener receives this activity and 0. Unlike registration, the binding is not
            // passed.
            tvConfirm.setOnClickListener(
                ResetPasswordClickListener(
                    this@ResetPasswordActivity, 0
                )
            )
            // Account focus is requested 200 ms after initView through the main handler.
            AppGlobals.mainHandler.postDelayed(
                { etAccount.requestFocus() }, 200L
            )
        }
    }

    override fun initListeners() {
        // Observed with this activity as lifecycle owner, so the callbacks run only while it is at
        // least started.
        viewModel.emailErrorLiveData.observe(this, UiActionFunction(this, 0))
        viewModel.passwordErrorLiveData.observe(this, androidx.work.impl.model.b(this, 1)::invoke)
        viewModel.emailVerifiedLiveData.observe(this, androidx.work.impl.model.c_2(this, 2)::invoke)
        viewModel.codeSentLiveData.observe(this, androidx.work.impl.model.d(this, 2)::invoke)
    }
}
