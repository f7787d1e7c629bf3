/*
 * Backs the account settings screen. Each public action starts work through the base request
 * helper or a coroutine on viewModelScope. It reports the outcome by setting one of the private
 * MutableLiveData fields, which the screen observes through the read-only LiveData paired with it.
 * Sign-out and account deletion both clear the saved sign-in credentials only after the server
 * call succeeds, and then emit true. Cache size is measured and cleared on the IO dispatcher and
 * posted back as formatted text. handleClick turns a settings row id into navigation, a dialog or
 * one of these calls, using the activity passed in.
 */
package com.md.playlet.feature.account.viewmodel

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.bean.common.CheckUpdateResultBean
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.util.Router
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.activity.DislikeListActivity
import com.md.playlet.feature.account.activity.LanguageSettingsActivity
import com.md.playlet.feature.account.activity.ModifyPasswordActivity
import com.md.playlet.feature.account.activity.SettingsActivity
import com.md.playlet.feature.account.dialog.LogoffDialog
import androidx.work.impl.model.q_2
import com.md.playlet.core.ui.R as CoreUiR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.asLiveData
import ads.config.SettingsItem
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.Executors

@HiltViewModel
class AccountViewModel @Inject constructor(
    //通过注解过注入的依赖
    val repository: UserRepository,
    val walletRepo: WalletRepository,
) : BaseViewModel() {

    //菜单项
    val menuItemsData = MutableLiveData<List<SettingsItem>>()
    /**
     * Unlike the other pairs, the mutable source here is public, so code outside this class can
     * fill the menu list that menuItems exposes.
     */
    val menuItems: LiveData<List<SettingsItem>> = menuItemsData.asLiveData()


    //登出是否成功
    private val _logoutSuccess = MutableLiveData<Boolean>()
    val logoutSuccess: LiveData<Boolean> = _logoutSuccess.asLiveData()


    //更新结果
    private val _updateResult = MutableLiveData<CheckUpdateResultBean?>()
    val updateResult: LiveData<CheckUpdateResultBean?> = _updateResult.asLiveData()

    //注销时提示用户是否还有金币或余额
    private val _logoffNoticeRes = MutableLiveData<Int>()
    /**
     * Holds a string resource id chosen by loadBalanceData, not an amount of coins.
     */
    val logoffNoticeRes: LiveData<Int> = _logoffNoticeRes.asLiveData()
    //注销是否成功
    private val _logoffSuccess = MutableLiveData<Boolean>()
    val logoffSuccess: LiveData<Boolean> = _logoffSuccess.asLiveData()


    /**
     * Set only after editUserInfo's update call succeeds.
     */
    private val _saveSuccess = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = _saveSuccess.asLiveData()



    /**
     * Holds formatted text such as "1.50MB", written by loadCacheData and reset by clearCache.
     */
    private val _cacheSize = MutableLiveData<String>()
    val cacheSize: LiveData<String> = _cacheSize.asLiveData()

    private val _avatarUrl = MutableLiveData<String>()
    val avatarUrl: LiveData<String> = _avatarUrl.asLiveData()

    /**
     * Both are read from the current user once, when the view model is created; the screen then
     * edits them, and editUserInfo sends whatever they hold at that moment.
     */
    var nickname = UserManager.currentUser?.nickName
    var sex = UserManager.currentUser?.gender.unboxIntOrZero()

    /**
     * Adds the coin balance and the gift coin balance. Any positive total, for example 0.0 + 5.0 =
     * 5.0, picks the coin warning, while a total of 0.0 picks the normal notice.
     */
    fun loadBalanceData() {
        request(
            showLoading = true,
            block = { walletRepo.service.getWalletBalance() },
            success = { response ->
                val availableBalance = response.coinBalance
                val usedBalance = response.giftCoinBalance
                val totalBalance = availableBalance + usedBalance
                _logoffNoticeRes.value = if(totalBalance>0.0)
                    R.string.logoff_notice_coin else R.string.logoff_notice_normal
            })

    }

    /**
     * Deletes the account on the server. Only when that succeeds are the stored sign-in
     * credentials cleared and logoffSuccess set to true; a failed request leaves logoffSuccess
     * unchanged.
     */
    fun logoffUser() {
        request(
            showLoading = true,
            block = { repository.logoffUser() },
            success = {
                val credentialManager = CredentialManager.create(AppGlobals.getApp())

                val clearRequest = ClearCredentialStateRequest()

                // 清除本地保存的登录凭据，结果不做处理
                credentialManager.clearCredentialStateAsync(
                    clearRequest,
                    null,
                    Executors.newSingleThreadExecutor(),
                    object : CredentialManagerCallback<Void?, ClearCredentialException> {
                        // Both callbacks are empty, so logoffSuccess below is emitted without
                        // waiting for the clear to finish.
                        override fun onResult(result: Void?) {}

                        override fun onError(e: ClearCredentialException) {}
                    }
                )


                _logoffSuccess.value = true
            }
        )
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Follows the same flow as logoffUser but calls the sign-out endpoint and emits
        // logoutSuccess.
        request(
            showLoading = true,
            block = { repository.logout() },
            success = {

                val credentialManager = CredentialManager.create(AppGlobals.getApp())

                val clearRequest = ClearCredentialStateRequest()

                // 清除本地保存的登录凭据，结果不做处理
                credentialManager.clearCredentialStateAsync(
                    clearRequest,
                    null,
                    Executors.newSingleThreadExecutor(),
                    object : CredentialManagerCallback<Void?, ClearCredentialException> {
                        override fun onResult(result: Void?) {}

                        override fun onError(e: ClearCredentialException) {}
                    }
                )


                _logoutSuccess.value = true
            }
        )
    }

    /**
     * 检查更新
     */
    fun checkUpdate() {
        // Sends the installed version name. Both a null result and a result whose hasUpdate is
        // false post null.
        request(
            showLoading = true,
            block = { repository.pubService.checkUpdate(AppUtils.getAppVersionName()) },
            success = { result ->
                // Observers read null as "no newer version".
                _updateResult.value = result?.takeIf { it.hasUpdate }
            }
        )
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        // The deletion runs on IO because it is disk work, which is why the new value is posted
        // rather than assigned directly.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                FileUtils.deleteAllInDir(AppGlobals.getApp().cacheDir)
                FileUtils.deleteAllInDir(AppGlobals.getApp().externalCacheDir)
                // Shows zero straight away instead of measuring again, so files written after the
                // deletion are not counted until loadCacheData runs.
                _cacheSize.postValue("0.00B")
            }
        }
    }

    /**
     * 加载缓存数据大小
     */
    fun loadCacheData() {
        viewModelScope.launch {
            val cacheSizeFormat = withContext(Dispatchers.IO) {
                val cacheSize = FileUtils.getLength(AppGlobals.getApp().cacheDir)
                val externalCacheSize =
                    FileUtils.getLength(AppGlobals.getApp().externalCacheDir)
                val size = cacheSize+ externalCacheSize
                // A negative total throws out of withContext, so postValue below is never reached
                // and the old text stays.
                if (size < 0L) {
                    throw IllegalArgumentException("byteSize shouldn't be less than zero!")
                }
                // Units step by 1024. For example, 1,572,864 bytes is at least 1,048,576 but below
                // 1,073,741,824, so it is shown as 1572864 / 1048576.0, which is "1.50MB".
                val cacheSizeFormat = when {
                    size < 1024L -> String.format("%.2fB", size.toDouble())
                    size < 1048576L -> String.format("%.2fKB", size / 1024.0)
                    size < 1073741824L -> String.format("%.2fMB", size / 1048576.0)
                    else -> String.format("%.2fGB", size / 1073741824.0)
                }
                "cacheSize: $cacheSize, externalCacheSize: $externalCacheSize, size: $cacheSizeFormat".logVerbose()
                cacheSizeFormat
            }
            // Runs back in the launching coroutine with the text returned from the IO block.
            _cacheSize.postValue(cacheSizeFormat)
        }
    }



    fun editUserInfo() {
        // A null or empty nickname raises the prompt string as an event and skips the server call;
        // sex is not checked.
        if (nickname.isNullOrEmpty())
            eventLiveData.value = R.string.edit_input_name
        else {
            // Unlike the other requests, this one shows no loading indicator. On success it shows
            // a toast and sets saveSuccess.
            request(
                block = {
                    repository.service.updateUserDetail(
                        e1_2.a(
                            "nickName" to nickname,
                            "sex" to sex
                        )
                    )
                },
                success = {
                    showToast(R.string.save_success)
                    _saveSuccess.value = true
                }
            )
        }
    }

    /**
     * Opens the image at uri, decodes it, and compresses it with ImageUtils.compressByQuality
     * using a limit of 1,048,576 bytes. It then sends the bytes as multipart field "file" with the
     * name "avatar.jpg". A null compression result throws inside block, before any upload, and the
     * returned URL is published through avatarUrl.
     */
    fun uploadUserAvatar(uri: Uri) {
        request(
            showLoading = true,
            loadingMessage = CoreUiR.string.uploading.getStringCompat(),
            block = {
                val inputStream = AppGlobals.getApp()
                    .contentResolver.openInputStream(uri)
                val userAvatarBytes = ImageUtils.compressByQuality(
                    inputStream?.let { BitmapFactory.decodeStream(it) }, 1048576L) ?: throw IllegalArgumentException("图片获取失败")
                val imageBody = userAvatarBytes.toRequestBody(MultipartBody.FORM)
                val multipartBodyPart = MultipartBody.Part.createFormData(
                    "file",
                    "avatar.jpg",
                    imageBody
                )
                repository.service.uploadAvatar(multipartBodyPart)
            },
            success = { avatarUrl ->
                _avatarUrl.value = avatarUrl
            }
        )
    }

    /**
     * Runs the settings row with the given id: 1 dislikes, 2 change password, 3 clear cache,
     * 4 user agreement, 5 privacy policy, 6 log off, 8 check update, 9 contact support,
     * 10 upload source, 11 language. A URL that the config has not delivered opens nothing.
     */
    fun handleClick(item: SettingsItem?, activity: SettingsActivity) {
        // The config is read once per click. If it is null, rows 4 and 5 do nothing.
        val baseConfig = GlobalConfigManager.baseConfig
        // A null item, id 7 or any unlisted id matches no branch, so nothing happens.
        when (item?.id) {
            1 -> activity.startActivity(Intent(activity, DislikeListActivity::class.java))
            2 -> activity.startActivity(Intent(activity, ModifyPasswordActivity::class.java))
            3 -> clearCache()
            4 -> baseConfig?.serviceUrl?.let { Router.openWebPage(activity, it) }
            5 -> baseConfig?.privacyUrl?.let { Router.openWebPage(activity, it) }
            6 -> LogoffDialog().showSheet(activity.supportFragmentManager)
            8 -> checkUpdate()
            // The dialog's result is passed to the invoke of a q_2 built from this activity and 2.
            9 -> Router.showCommonDialog(
                activity.supportFragmentManager, R.string.contact_service.getStringCompat(),
                R.string.contact_service_content.getStringCompat(), callback = q_2(activity, 2)::invoke
            )
            // Shows dialog type 2 and passes no callback, so this row starts no further action
            // here.
            10 -> Router.showCommonDialog(
                activity.supportFragmentManager, R.string.upload_source.getStringCompat(),
                R.string.upload_source_content.getStringCompat(), type = 2
            )
            11 -> activity.startActivity(Intent(activity, LanguageSettingsActivity::class.java))
        }
    }

    /**
     * Offers the newer version; confirming opens its download address. A forced update shows no
     * cancel button (dialog type 3).
     */
    fun showUpdateDialog(result: CheckUpdateResultBean, activity: SettingsActivity) {
        Router.showCommonDialog(
            activity.supportFragmentManager, result.title, result.content,
            type = if (result.forceUpdate) 3 else 0
        ) {
            val url = result.downloadUrl
            // Only the value 1 together with a non-null downloadUrl opens a page; any other value
            // does nothing.
            if (it == 1 && url != null) Router.openWebPage(activity, url)
        }
    }

    /**
     * The sign-out confirmation was accepted.
     */
    fun onConfirmed() {
        // Starts the same server sign-out as logout, so logoutSuccess is emitted only if that call
        // succeeds.
        logout()
    }
}
