/*
 * Drives the main screen's startup: reads the stored privacy-consent flag, records install and
 * update bookkeeping in MmkvStore, and publishes the consent state through agreeStateData. Global
 * config comes from GlobalConfigManager's in-memory fields when both are present, or otherwise
 * from the network, where it is applied and cached. Only after that is the anonymous user loaded
 * and userReady set to true, so userReady implies config is available. getAdConfig runs on its own
 * and only stores its result through the repository. Each private MutableLiveData is exposed as a
 * LiveData built with switchUserData.
 */
package com.md.playlet.feature.theater.viewmodel

import ads.config.MainTab
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage.MmkvStore
import app.user.data.switchUserData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.l
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.MainRepository
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.WebFunctionCallback
import kotlinx.coroutines.launch
import java.util.Collections

class MainViewModel(
    private val repository: MainRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val agreeState = MutableLiveData<Boolean>()
    val agreeStateData: LiveData<Boolean> = agreeState.switchUserData()

    private val items = MutableLiveData<List<MainTab>>()
    val itemsData: LiveData<List<MainTab>> = items.switchUserData()

    val userReady = MutableLiveData<Boolean>()
    val userReadyData: LiveData<Boolean> = userReady.switchUserData()

    private val adConfigState = MutableLiveData<Boolean>()
    val adConfigStateData: LiveData<Boolean> = adConfigState.switchUserData()

    /**
     * Set to true when checkPrivacyPolicyState starts; nothing in this class sets it back to
     * false.
     */
    var policyChecking = false

    /**
     * "seriesId_chapterId" of the feed videos next to the one shown (RecommendFragment fills it
     * from its preload thread).
     */
    val preloadQueue: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Set after every feed refresh, successful or not. */
    val refreshFinished = MutableLiveData<Boolean>()

    private companion object {
        // With consent already given, only a version change rewrites the stored version and update
        // time. Without consent, version, update time and channel are written on every call. The
        // state is published last.
        private fun MainViewModel.updateAgreeState(state: Boolean) {
            logVerbose("MainCheck, updateAgreeState, state: $state")
            logWarn("MainCheck, update init data, state: $state")
            if (state) {
                //已经是老用户
                val versionName = AppUtils.getAppVersionName()
                if (versionName != MmkvStore.getString("key_app_version_name")) {
                    //版本有更新
                    logWarn("MainCheck, The app has been updated")
                    MmkvStore.put(versionName, "key_app_version_name")
                    MmkvStore.put(
                        System.currentTimeMillis() / 1000 * 1000 / 1000,
                        "key_update_install_time"
                    )
                }
            } else {
                //新用户
                MmkvStore.put(AppUtils.getAppVersionName(), "key_app_version_name")
                // Integer arithmetic yields whole seconds: 12,345,678 ms / 1000 = 12,345, then *
                // 1000 = 12,345,000, then / 1000 = 12,345.
                val currentTime = System.currentTimeMillis() / 1000 * 1000 / 1000
                // A stored value of zero or below counts as unset, so the first install time is
                // kept across repeated launches without consent.
                if (0 >= MmkvStore.getLong("key_first_install_time")) {
                    logWarn("MainCheck, Install the app for the first time")
                    MmkvStore.put(currentTime, "key_first_install_time")
                }
                // Unlike the first install time, this is overwritten on every call while consent
                // is false.
                MmkvStore.put(currentTime, "key_update_install_time")
                MmkvStore.put(l.a(), "key_first_install_channel")
            }
            // Assigned after the storage writes, so observers react only once the bookkeeping is
            // saved.
            agreeState.value = state
        }
    }

    fun checkPrivacyPolicyState() {
        policyChecking = true
        viewModelScope.launch {
            // Defaults to false when the key is absent, so a fresh install takes the new-user
            // branch.
            val state = MmkvStore.getBoolean("key_agree_privacy_policy", false)
            logVerbose("MainCheck, checkPrivacyPolicyState, state: $state")
            updateAgreeState(state)
        }
    }

    fun saveAgreePolicyState() {
        viewModelScope.launch {
            // Persisted before updateAgreeState(true) runs, so later launches read true. The
            // version stored by the earlier false branch usually matches, so no update time is
            // rewritten.
            MmkvStore.put(true, "key_agree_privacy_policy")
            updateAgreeState(true)
        }
    }

    /**
     * Only saves the response through the repository; adConfigState is not set here.
     */
    fun getAdConfig() {
        request(
            { repository.theaterService.getAdOperationConfig(1) },
            success = {
                repository.saveAdConfigData(it)
            }
        )
    }

    fun getGlobalConfig() {
        // Both fields must be non-null to skip the network; if either is null, the full setting
        // request runs.
        if (GlobalConfigManager.accountConfig != null && GlobalConfigManager.baseConfig != null) {
            logInfo("Global cache exist")
            checkAnonymousUser()
            return
        }
        request(
            { repository.service.getSetting() },
            success = {
                GlobalConfigManager.applyGlobalConfig(it)
                CacheDoubleUtils.getInstance().put("key_global_config", it, -1)
                checkAnonymousUser()
            },
            error = { WebFunctionCallback(this, 1)(it) },
            showLoading = true
        )
    }

    /**
     * Runs only after global config is available; errors go to MainErrorHandler and leave
     * userReady unset.
     */
    private fun checkAnonymousUser() {
        request(
            { userRepository.getAnonymousUser() },
            success = {
                UserManager.anonymousUser = it
                if (!it.localExist) {
                    logInfo("UserLocalExist, save new anonymous user")
                    // Saved only when no local copy exists, so an existing record is not
                    // rewritten.
                    userRepository.saveAnonymousUserData(it)
                } else {
                    logInfo("UserLocalExist, do nothing.")
                }
                userReady.value = true
            },
            error = MainErrorHandler(this),

            showLoading = true
        )
    }
}
