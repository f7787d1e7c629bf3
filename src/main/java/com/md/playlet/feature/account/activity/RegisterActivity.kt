/*
 * Shows the registration form: an account field, two password fields, an invite code field, and an
 * agreement line whose two phrases are colored and clickable. Each text watcher copies the trimmed
 * input into a RegisterViewModel field and clears the matching error flag, so the view model holds
 * the latest typed values whenever tvConfirm is tapped. Both password fields are capped at the top
 * of PASSWORD_LENGTH_RANGE. initListeners observes the view model's error, verification and
 * code-sent LiveData and passes each value to a callback object built with this activity.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.work.impl.model.p1_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.R.color
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.makeClickable
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityRegisterBinding
import com.md.playlet.feature.account.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding, RegisterViewModel>() {

    /**
     * Activity-scoped view model, handed to the superclass through the viewModel override.
     */
    private val registerViewModel by viewModels<RegisterViewModel>()

    // The binding is inflated through its static inflate(LayoutInflater) method by reflection
    private val activityBinding: ActivityRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first access without locking. invoke receives null because inflate is static,
        // and getDeclaredMethod throws NoSuchMethodException if the binding class lacks that
        // signature.
        ActivityRegisterBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRegisterBinding
    }

    companion object {
        /**
         * Only last (14) is read in the shown code, as the maximum password length here and in
         * ResetPasswordActivity.
         */
        val PASSWORD_LENGTH_RANGE = 8..14
    }

    /**
     * Fixed flags reported to the superclass.
     */
    override fun isNotAccountInfo() = false

    override fun isHomePage() = true

    override fun onTopInsetApplied(topInset: Int) {
        // Moves the top spacer by the inset the superclass supplies, through MarginHeightSetter,
        // whose second argument is 0.
        contentBinding.topSpace.updateConstraintParams(MarginHeightSetter(topInset, 0))
    }

    override val contentBinding: ActivityRegisterBinding
        get() = activityBinding

    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.register)
        val userAgreement = R.string.user_agreement.getStringCompat()
        val privacyPolicy = R.string.privacy_policy2.getStringCompat()
        val loginAgreementDesc = R.string.login_agreement_desc.getStringCompat()
        // Each setRangeByTarget call picks the phrase that the following setForegroundColor and
        // makeClickable calls style, so the three calls must stay in this order for each phrase.
        // The user agreement phrase gets ServiceUrlClickHandler, and the privacy policy phrase
        // gets PrivacyUrlClickHandler.
        val spanRangeBuilder = SpanRangeBuilder(loginAgreementDesc)
        spanRangeBuilder.setRangeByTarget(userAgreement)
        spanRangeBuilder.setForegroundColor(color.color_999999.getColorCompat())
        spanRangeBuilder.makeClickable(ServiceUrlClickHandler())
        spanRangeBuilder.setRangeByTarget(privacyPolicy)
        spanRangeBuilder.setForegroundColor(color.color_999999.getColorCompat())
        spanRangeBuilder.makeClickable(PrivacyUrlClickHandler())
        // Nothing shows in tvAgreement until the built text is set into it here.
        spanRangeBuilder.setIntoTextView(contentBinding.tvAgreement)
        contentBinding.etPasswordLayout2.setInputHint(R.string.edit_input_password_confirm)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every watcher leaves the before and on-change callbacks empty and acts only after the
        // text changes. It stores the trimmed text and resets the field's error flag, so a shown
        // error clears as soon as the user edits.
        contentBinding.let { binding ->
            binding.etAccount.addTextChangedListener(
                onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                afterTextChanged = { editable: Editable? ->
                    viewModel.email = editable?.trim().toString()
                    viewModel.emailError.value = false
                })
            binding.etPasswordLayout.apply {
                // Typing a 15th character gives length 15 > 14, so a toast is shown and index 14
                // is deleted. That delete calls afterTextChanged again, where 14 characters pass
                // the check and are stored, and then the outer call stores the same text again.
                editText.addTextChangedListener(
                    onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                    beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                    afterTextChanged = { editable: Editable? ->
                        val editText = editable?.trim().toString()
                        // Drops the last character once the password is longer than allowed
                        if (editText.length > PASSWORD_LENGTH_RANGE.last) {
                            showToast(R.string.pwd_exceeds_limit)
                            editable?.delete(editText.length - 1, editText.length)
                        }
                        viewModel.password = editable?.trim().toString()
                        viewModel.passwordError.value = false
                    })
            }
            // Same cap for the confirmation field, stored as confirmPassword. It also resets
            // passwordError, the flag shared with the first password field.
            binding.etPasswordLayout2.apply {
                editText.addTextChangedListener(
                    onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                    beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                    afterTextChanged = { editable: Editable? ->
                        val editText = editable?.trim().toString()
                        // Drops the last character once the password is longer than allowed
                        if (editText.length > PASSWORD_LENGTH_RANGE.last) {
                            showToast(R.string.pwd_exceeds_limit)
                            editable?.delete(editText.length - 1, editText.length)
                        }
                        viewModel.confirmPassword = editable?.trim().toString()
                        viewModel.passwordError.value = false
                    })
            }
            // The invite code has no error flag, so it is only stored.
            binding.etInviteCode.addTextChangedListener(
                onTextChanged = { _: CharSequence?, start: Int, before: Int, count: Int -> },
                beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
                afterTextChanged = { editable: Editable? ->
                    viewModel.inviteCode = editable?.trim().toString()
                })
            // The confirm listener receives this activity and the binding.
            binding.tvConfirm.setOnClickListener(
                RegisterClickListener(
                    this@RegisterActivity,
                    binding
                )
            )
            // The account field gets focus 200 ms later through the main handler, not during
            // initView itself.
            AppGlobals.mainHandler.postDelayed(
                { binding.etAccount.requestFocus() }, 200L
            )
        }
    }

    override fun initListeners() {
        // Each LiveData uses this activity as lifecycle owner, so values reach the callbacks only
        // while the activity is at least started, and observation ends when it is destroyed.
        viewModel.emailErrorLiveData.observe(this, AccountRadioCallback(this, 0))
        viewModel.passwordErrorLiveData.observe(this, p1_2(this, 1)::invoke)
        viewModel.emailVerifiedLiveData.observe(this, AccountTagCallback(this, 0))
        viewModel.codeSentLiveData.observe(this, AccountNavigationCallback(this, 0)::invoke)
    }
}
