/*
 * A screen for editing the account's avatar, nickname and gender, built on a Hilt-injected base
 * activity with a view binding and an AccountViewModel. initView attaches the click, text and
 * check listeners, and it schedules a delayed task on the main handler. initObservers sets the
 * title, starts an avatar image request and copies the nickname and gender from the view model
 * into the views. The nickname watcher writes each edit back to viewModel.nickname, so the view
 * model holds the current text. initListeners observes the result, avatar-URL and save-success
 * LiveData with this activity as lifecycle owner.
 */
package com.md.playlet.feature.account.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.media3.exoplayer.BindingRunnable
import androidx.work.impl.model.AccountAvatarLambda
import androidx.work.impl.model.ResultDispatchLambda
import androidx.work.impl.model.TheaterLambda

import app.ui.DispatchClickListener

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.request.target

import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ActivityAccountInfoBinding
import com.md.playlet.feature.account.viewmodel.AccountViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountInfoActivity : Hilt_AccountInfoActivity<ActivityAccountInfoBinding, AccountViewModel>() {
    /**
     * Shows the clear button only when the field has text; INVISIBLE keeps its layout space, so
     * the field doesn't shift. The trimmed text is stored, so "  Ann " is saved as "Ann".
     */
    private class NameTextWatcher(private val binding: ActivityAccountInfoBinding, private val activity: AccountInfoActivity) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = s.isNullOrEmpty()
            binding.ivClear.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            activity.viewModel.nickname = s.toString().trim()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // Inflates the binding through its generated static inflate method.
    override val contentBinding: ActivityAccountInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy uses NONE, so it has no locking and must be first read on a single thread;
        // invoke gets null as its receiver because inflate is static.
        ActivityAccountInfoBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAccountInfoBinding
    }

    /**
     * The view model is scoped to this activity and survives configuration changes.
     */
    override val viewModel by viewModels<AccountViewModel>()

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.account_info)

        val avatarView = contentBinding.ivAvatar
        val imageLoader = avatarView.context.imageLoader
        // The request is tied to this activity's lifecycle, so Coil stops work for it when the
        // activity is destroyed; setDefaultAvatar is applied to the builder before it is built.
        val imageRequest = ImageRequest.Builder(avatarView.context)
            .data(UserManager.getToken())
            .target(avatarView)
            .apply { setDefaultAvatar() }
            .lifecycle(this)
            .build()
        imageLoader.enqueue(imageRequest)
        val name = viewModel.nickname
        contentBinding.etName.setText(name)
        // Puts the cursor at the end of the text; a null nickname gives position 0 through
        // unboxIntOrZero.
        contentBinding.etName.setSelection(name?.length.unboxIntOrZero())

        val sex = viewModel.sex
        // Only 1 and 2 select a specific gender, and every other value, such as 0 or 3, selects
        // tv_secrecy.
        val sexId = when(sex){
            1-> R.id.tv_male
            2->R.id.tv_female
            else->R.id.tv_secrecy
        }
        contentBinding.genderGroup.check(sexId)
    }


    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.apply {
            ivAvatar.setOnClickListener(DispatchClickListener(1, contentBinding, this@AccountInfoActivity))
            // DARKEN with the colour #cc000000 keeps the darker of each pixel and that colour,
            // which dims the avatar.
            ivAvatar.setColorFilter(Color.parseColor("#cc000000"), PorterDuff.Mode.DARKEN);
            etName.addTextChangedListener(NameTextWatcher(this,this@AccountInfoActivity))
            ivClear.setOnClickListener(AccountClickListener(this, 0))
            saveText.setOnClickListener(DelegatingClickListener(this@AccountInfoActivity, 0))
            genderGroup.setOnCheckedChangeListener(GenderCheckListener(this@AccountInfoActivity))

            // Runs the task 200 ms later on the main thread, after the listeners above are
            // attached.
            AppGlobals.mainHandler.postDelayed(BindingRunnable(contentBinding,1),200)
        }
    }

    override fun isHomePage(): Boolean = true

    override fun onTopInsetApplied(topInset: Int) {
        contentBinding.apply {
            // Passes the top inset to topSpace's constraint params through MarginHeightSetter.
            topSpace.updateConstraintParams(MarginHeightSetter(topInset, 0))
        }
    }

    override fun initListeners() {
        // All three observers use this activity as lifecycle owner, so they are removed
        // automatically when it is destroyed.
        eventViewModel.resultEvent.observe(this, ResultDispatchLambda(this,1))
        viewModel.avatarUrl.observe(
            this,
            AccountAvatarLambda(this,1)
        )
        viewModel.saveSuccess.observe(this, TheaterLambda(this,1))
    }
}
