/*
 * Runs a login flow on a ViewPager2 with swiping turned off, so only code changes the page. While
 * page 1 is shown, the title reads login and a back press returns to page 0 instead of leaving. A
 * "key_title" string from the starting intent, or from a later intent delivered to this activity,
 * is written into the view model's errorMessage. initListeners turns errorCodeData into toasts and
 * passes showDialog and loginSuccessData values to AccountActivityCallback and
 * AccountEventCallback, both built with 0.
 */
package com.md.playlet.feature.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.adapter.LoginFragmentAdapter
import com.md.playlet.feature.account.databinding.ActivityLoginBinding
import com.md.playlet.feature.account.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页面
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        /**
         * The page a back press on page 1 returns to.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Null until initView registers it; the page listener uses ?. and does nothing while it is
     * null.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    private val viewModelLazy: Lazy<LoginViewModel> = viewModels()

    val bindingLazy: Lazy<ActivityLoginBinding> = lazy(LazyThreadSafetyMode.NONE) {
        // Calls the binding's static inflate(LayoutInflater) by reflection, so invoke gets a null
        // receiver; LazyThreadSafetyMode.NONE takes no lock.
        ActivityLoginBinding::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityLoginBinding
    }

    override val viewModel: LoginViewModel get() {
        return viewModelLazy.value
    }

    override fun initObservers() {
        // A missing intent or extra writes null into errorMessage.
        val title = intent?.getStringExtra("key_title")
        viewModelLazy.value.errorMessage.value = title
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingLazy.value.viewPager.apply {
            // With swiping off, pages change only through currentItem, as in the back callback
            // below.
            isUserInputEnabled = false
            adapter = LoginFragmentAdapter(activity)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // On page 0 the callback is off, so a back press goes to the next enabled
                    // callback or the default handling.
                    backPressedCallback?.isEnabled = position == 1
                    if (position == 1) {
                        titleBarLayout.setTitle(com.md.playlet.feature.account.R.string.login)
                    } else {
                        titleBarLayout.setTitle(null)
                    }
                }
            })
        }
        // Starts disabled; enabled only while the second page is shown
        backPressedCallback = onBackPressedDispatcher.addCallback(this, false) {
            // Setting page 0 fires onPageSelected(0), which disables this callback and clears the
            // title, so the next back press is not caught here.
            bindingLazy.value.viewPager.currentItem = DEFAULT_PAGE_INDEX
        }
    }

    override fun isNotAccountInfo(): Boolean {
        return false
    }

    override fun isHomePage(): Boolean {
        return true
    }

    override fun onTopInsetApplied(topInset: Int) {
        bindingLazy.value.topSpace.updateConstraintParams {
            // With no top inset the top space is 100dp; with one it is 60dp.
            it.height = if (topInset == 0) {
                100.dpToPx
            } else {
                60.dpToPx
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the extra from the intent passed in, not from getIntent().
        val title = intent.getStringExtra("key_title")
        viewModelLazy.value.errorMessage.value = title
    }

    override fun initListeners() {
        // Each error code emitted shows one toast.
        viewModelLazy.value.errorCodeData.observe(this) { errorCode ->
            showToast(errorCode)
        }
        viewModelLazy.value.showDialog.observe(this, AccountActivityCallback(this, 0))
        viewModelLazy.value.loginSuccessData.observe(this) {
            AccountEventCallback(this, 0)(it)
        }
    }

    override val contentBinding: ActivityLoginBinding get() {
        return bindingLazy.value
    }
}
