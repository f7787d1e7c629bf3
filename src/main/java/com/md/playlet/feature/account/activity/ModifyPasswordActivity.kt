/*
 * Changes the user's password through RegisterViewModel. Each of the three password fields copies
 * its trimmed text into oldPassword, password or confirmPassword after every edit, and then
 * re-checks whether the confirm button may be enabled. Tapping confirm calls modifyPassword, and
 * any emission of passwordResetLiveData closes the activity. The title and field hints are set in
 * initObservers. The height of the top spacer follows the top window inset each time insets are
 * applied.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityModifyPasswordBinding
import com.md.playlet.feature.account.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModifyPasswordActivity : Hilt_ModifyPasswordActivity<ActivityModifyPasswordBinding, RegisterViewModel>() {
    override val viewModel: RegisterViewModel by viewModels()

    // 通过反射调用 inflate 创建布局绑定
    override val contentBinding: ActivityModifyPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityModifyPasswordBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityModifyPasswordBinding
    }

    fun isFitsSystemWindows(): Boolean = false

    override fun isHomePage(): Boolean = true

    override fun onTopInsetApplied(topInset: Int) {
        // Top spacing is recomputed from the top inset whenever the insets are applied.
        contentBinding.topSpace.updateConstraintParams(LayoutHeightSetter(topInset))
    }

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.run {
            etPasswordOld.apply {
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The view model is updated on every edit, so at the moment confirm is
                        // tapped it holds the current trimmed text of this field.
                        viewModel.oldPassword = s?.trim().toString()
                        // The button state is recomputed after every edit of any field, so it
                        // always reflects all three fields together.
                        updateSubmitState()
                    }
                })
            }

            etPasswordLayout.apply {
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.password = s?.trim().toString()
                        updateSubmitState()
                    }
                })
            }

            etPasswordLayout2.apply {
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.confirmPassword = s?.trim().toString()
                        updateSubmitState()
                    }
                })
            }

            tvConfirm.setOnClickListener {
                viewModel.modifyPassword()
            }

            // Focus on the old-password field is requested 200 ms later through the shared
            // main-thread handler, not during initView itself.
            AppGlobals.mainHandler.postDelayed({ etPasswordOld.editText.requestFocus() }, 200)
        }
    }

    /**
     * The button is enabled only when the old password is non-empty and both the new and the
     * confirmation password have at least 8 characters. The values are read from the field
     * widgets, not from the view model, and this check does not test whether the new and
     * confirmation passwords match. For example, old "abc", new "12345678" and confirm "1234567"
     * give a confirm length of 7, which is below 8, so the button is disabled.
     */
    private fun updateSubmitState() = with(contentBinding) {
        var enable = true

        // 原密码
        val wOldPwd = etPasswordOld.password
        if (wOldPwd.isEmpty()) {
            enable = false
        }
        // 新密码
        val wPwd = etPasswordLayout.password
        // An empty new password has length 0, so it fails this check just as any length from 1 to
        // 7 does.
        if (wPwd.length < 8) {
            enable = false
        }
        // 确认新密码
        val wCoPwd = etPasswordLayout2.password
        if (wCoPwd.length < 8) {
            enable = false
        }

        tvConfirm.isEnabled = enable
    }

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.modify_pwd)

        contentBinding.apply {
            etPasswordOld.setInputHint(R.string.edit_input_old_pwd)
            etPasswordLayout.setInputHint(R.string.edit_input_new_password)
            etPasswordLayout2.setInputHint(R.string.edit_input_new_password_confirm)
        }
    }

    /**
     * The emitted value is ignored; any emission while the activity is at least started finishes
     * it and returns to the previous screen.
     */
    override fun initListeners() {
        // 重置密码
        viewModel.passwordResetLiveData.observe(this@ModifyPasswordActivity, Observer {
            finish()
        })
    }
}
