/*
 * Builds and shows the settings menu for the account screen, with extra entries and a sign-out
 * button only while a user is logged in. initObservers fills the view model's menu list,
 * initListeners routes the view model's LiveData into the adapter, toasts and dialogs, and
 * initView wires clicks back to the view model. Logging off or signing out ends in refreshState,
 * which clears the stored user and closes the screen.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.md.playlet.core.ui.util.Router
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.R as UiR
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.adapter.SettingsAdapter
import com.md.playlet.feature.account.databinding.ActivitySettingsBinding
import com.md.playlet.feature.account.viewmodel.AccountViewModel
import ads.config.SettingsItem
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.storage.MmkvStore

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding, AccountViewModel>() {
    override val viewModel: AccountViewModel by viewModels()
    /**
     * Assigned in initView; the menuItems and cacheSize observers write into it, so initView must
     * run before they deliver a value or a lateinit access error is thrown.
     */
    private lateinit var adapter: SettingsAdapter

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection; the unsynchronized
     * lazy is only for main-thread use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySettingsBinding
    }

    override val contentBinding get() = binding

    override fun initObservers() {
        titleBarLayout.setTitle(UiR.string.more)
        titleBarLayout.setLineVisible(true)

        // item type id, title, icon, optional value
        val menuItemsData = arrayListOf(
            SettingsItem(
                3,
                R.string.clear_cache,
                R.drawable.ic_clear_cache
            ),
            SettingsItem(
                4,
                R.string.user_agreement,
                R.drawable.ic_user_agreement
            ),
            SettingsItem(
                5,
                R.string.privacy_policy,
                R.drawable.ic_privacy_policy
            ),
            SettingsItem(
                8, R.string.check_update, R.drawable.ic_check_update,
                "V ${AppUtils.getAppVersionName()}"
            ),
            SettingsItem(
                9,
                R.string.contact_service,
                R.drawable.ic_contact_service
            ),
            SettingsItem(
                11,
                R.string.setting_language,
                R.drawable.ic_language,
                MmkvStore.getString("key_prefer_app_language")
            ),
            SettingsItem(
                10,
                R.string.upload_source,
                R.drawable.ic_upload_source_small
            )
        )
        // Logged-in users get "video dislike" (id 1) and "modify password" (id 2) at the front,
        // then "log off" (id 6).
        if (UserManager.isLoggedIn()) {
            menuItemsData.addAll(
                0, listOf(
                    SettingsItem(
                        1,
                        UiR.string.video_dislike,
                        R.drawable.ic_dislike
                    ),
                    SettingsItem(
                        2,
                        R.string.modify_pwd,
                        R.drawable.ic_modify_pwd
                    )
                )
            )
            // With the seven base items plus the two inserted ones the size is 9, so index 5 puts
            // log off after privacy policy (ids 1, 2, 3, 4, 5, 6, 8, 9, 11, 10); coerceAtMost
            // keeps the index in range if the list were ever shorter than 5.
            menuItemsData.add(
                5.coerceAtMost(menuItemsData.size), SettingsItem(
                    6,
                    R.string.logoff,
                    R.drawable.ic_logoff
                )
            )
        }
        // The adapter is fed from the menuItems observer, not from this assignment directly.
        viewModel.menuItemsData.value = menuItemsData
        // The cache size arrives through the cacheSize observer and is written into the adapter.
        viewModel.loadCacheData()

        binding.btnSignOut.visibility = if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
    }

    override fun initListeners() {
        viewModel.menuItems.observe(this, ::updateMenuItems)
        viewModel.cacheSize.observe(this, ::updateCacheSize)
        viewModel.logoutSuccess.observe(this, androidx.compose.runtime.h(this, 2)::invoke)
        // A successful log-off ends the session the same way as signing out.
        viewModel.logoffSuccess.observe(this) {
            refreshState()
        }
        viewModel.updateResult.observe(this) {
            // A null result means there is no newer version, so only a toast is shown.
            if (it == null) {
                ToastUtils.showShort(R.string.none_update)
            } else {
                viewModel.showUpdateDialog(it, this)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        adapter = SettingsAdapter()
        // The clicked SettingsItem is handed to the view model together with this activity, which
        // chooses the action by the item's id.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.handleClick(adapter.getItem(position), this)
        }
        binding.recyclerView.adapter = adapter
        // Signing out asks first; PrivacyConsentCallback kind 0 signs out on confirm.
        binding.btnSignOut.setOnClickListener {
            // The confirmation dialog uses the sign-out title and description strings.
            Router.showCommonDialog(
                supportFragmentManager, R.string.sign_out.getStringCompat(),
                R.string.sign_out_desc.getStringCompat(), callback = PrivacyConsentCallback(this, 0)
            )
        }
    }

    /**
     * The session ended (signed out or logged off): the stored user is dropped, subscribers hear
     * a login event without a user, and the screen closes.
     */
    fun refreshState() {
        MmkvStore.remove("key_user_info")
        EventBus.getDefault().post(LoginSuccessEvent(null))
        finish()
    }

    private fun updateMenuItems(menuItems: List<SettingsItem>?) {
        // Passing null to submitList clears the displayed rows.
        adapter.submitList(menuItems)
    }

    private fun updateCacheSize(cacheSize: String) {
        adapter.setCacheSize(cacheSize)
    }
}
