/*
 * Lets the user type an email address to bind to the account and then confirm it. Every edit to
 * the email field is trimmed and copied into the view model, so the confirm click listener always
 * sees the current value. initView wires the field and the confirm button, and schedules a delayed
 * action. initListeners observes the view model's emailVerified and codeSent LiveData with the
 * Activity as lifecycle owner.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityBindEmailBinding
import com.md.playlet.feature.account.viewmodel.BindEmailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class BindEmailActivity : Hilt_BindEmailActivity<ActivityBindEmailBinding, BindEmailViewModel>() {

    override val viewModel: BindEmailViewModel by viewModels()

    // The binding is inflated through its static inflate(LayoutInflater) method, looked up by reflection
    override val contentBinding: ActivityBindEmailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBindEmailBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBindEmailBinding
    }

    override fun isHomePage(): Boolean = true

    override fun isNotAccountInfo(): Boolean = false


    override fun initObservers() {
        titleBarLayout.setTitle(R.string.bind_email)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(contentBinding) {
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.email = s.toString().trim()
                }
            })

            confirmText.setOnClickListener(BindEmailClickListener(this@BindEmailActivity, 0))

            // Inside with, this is the binding. The runnable therefore gets the binding and runs
            // 200 ms later on the main thread, after initView has already returned.
            AppGlobals.mainHandler.postDelayed(ActionRunnable(this, 0), 200L)
            
        }
    }

    override fun onTopInsetApplied(topInset: Int) {
        // Top spacing is recomputed from the top inset whenever the insets are applied.
        contentBinding.topSpace.updateConstraintParams(LayoutHeightSetter(topInset))
    }

    override fun initListeners() {
        // LiveData delivers values here only while the Activity is at least started, and it drops
        // the observer when the Activity is destroyed.
        viewModel.emailVerified.observe(this, ActivityDialogCallback(this@BindEmailActivity, 0)::invoke)
        viewModel.codeSent.observe(this, androidx.room.support.b(this@BindEmailActivity, 2))
    }
}
