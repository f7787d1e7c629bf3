package com.md.playlet.feature.account.viewmodel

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
import com.blankj.utilcode.util.j_2
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository
import com.md.playlet.core.model.bean.common.CheckUpdateResultBean
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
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
    private val _menuItems = MutableLiveData<List<SettingsItem>>()
    val menuItems: LiveData<List<SettingsItem>> = _menuItems.asLiveData()


    //登出是否成功
    private val _logoutSuccess = MutableLiveData<Boolean>()
    val logoutSuccess: LiveData<Boolean> = _logoutSuccess.asLiveData()


    //更新结果
    private val _updateResult = MutableLiveData<CheckUpdateResultBean>()
    val updateResult: LiveData<CheckUpdateResultBean> = _updateResult.asLiveData()

    //注销时提示用户是否还有金币或余额
    private val _logoffNoticeRes = MutableLiveData<Int>()
    val logoffNoticeRes: LiveData<Int> = _logoffNoticeRes.asLiveData()
    //注销是否成功
    private val _logoffSuccess = MutableLiveData<Boolean>()
    val logoffSuccess: LiveData<Boolean> = _logoffSuccess.asLiveData()


    private val _saveSuccess = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = _saveSuccess.asLiveData()



    private val _cacheSize = MutableLiveData<String>()
    val cacheSize: LiveData<String> = _cacheSize.asLiveData()

    private val _avatarUrl = MutableLiveData<String>()
    val avatarUrl: LiveData<String> = _avatarUrl.asLiveData()

    /**
     * Both values are read once when the view model is created. The screen edits them by assigning
     * these vars before calling editUserInfo. sex becomes 0 when there is no user or gender.
     */
    var nickname = UserManager.currentUser?.nickName
    var sex = UserManager.currentUser?.gender.unboxIntOrZero()

    /**
     * The notice depends on the sum of coin and gift coin balances. For example, 0 + 3 gives the
     * coin notice, while a total of zero or below gives the normal notice.
     */
    fun loadBalanceData() {
        request(
            showLoading = true,
            onRequest = { walletRepo.walletApi.getMyWallet() },
            onResult = { response ->
                val availableBalance = response.coinBalance
                val usedBalance = response.giftCoinBalance
                val totalBalance = availableBalance + usedBalance
                _logoffNoticeRes.value = if(totalBalance>0.0)
                    R.string.logoff_notice_coin else R.string.logoff_notice_normal
            })

    }

    /**
     * Logoff is reported as successful as soon as the server call succeeds. Clearing the stored
     * credentials runs on a new single-thread executor and is not awaited, and its result or error
     * is ignored.
     */
    fun logoffUser() {
        request(
            showLoading = true,
            onRequest = { repository.logoffUser() },
            onResult = {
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


                _logoffSuccess.value = true
            }
        )
    }

    /**
     * 退出登录
     */
    fun logout() {
        // This mirrors logoffUser. The credential clear is not awaited, so logoutSuccess becomes
        // true even if the clear later fails.
        request(
            showLoading = true,
            onRequest = { repository.logout() },
            onResult = {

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
        // The installed version name is sent so the server can decide whether an update exists.
        request(
            showLoading = true,
            onRequest = { repository.appApi.checkUpdate(AppUtils.getAppVersionName()) },
            onResult = { result ->
                _updateResult.value = result
            }
        )
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                j_2.a(AppGlobals.getApp().cacheDir)
                j_2.a(AppGlobals.getApp().externalCacheDir)
                // This uses the same "%.2fB" form that loadCacheData gives for zero bytes, so the
                // display doesn't need a second scan. It is posted from the IO thread, which is
                // why postValue is used.
                _cacheSize.postValue("0.00B")
            }
        }
    }

    /**
     * 加载缓存数据大小
     */
    fun loadCacheData() {
        // The directory scans and formatting run on IO. Only the finished string is posted.
        viewModelScope.launch {
            val cacheSizeFormat = withContext(Dispatchers.IO) {
                val cacheSize = j_2.d(AppGlobals.getApp().cacheDir)
                val externalCacheSize =
                    j_2.d(AppGlobals.getApp().externalCacheDir)
                val size = cacheSize+ externalCacheSize
                // If the sum is negative, this throws inside withContext, so no size is posted.
                if (size < 0L) {
                    throw IllegalArgumentException("byteSize shouldn't be less than zero!")
                }
                // Binary units are used here: 1024, 1024² and 1024³. For example, 1536 bytes shows
                // as "1.50KB" and 1048576 bytes as "1.00MB".
                val cacheSizeFormat = when {
                    size < 1024L -> String.format("%.2fB", size.toDouble())
                    size < 1048576L -> String.format("%.2fKB", size / 1024.0)
                    size < 1073741824L -> String.format("%.2fMB", size / 1048576.0)
                    else -> String.format("%.2fGB", size / 1073741824.0)
                }
                "cacheSize: $cacheSize, externalCacheSize: $externalCacheSize, size: $cacheSizeFormat".logVerbose()
                cacheSizeFormat
            }
            _cacheSize.postValue(cacheSizeFormat)
        }
    }



    fun editUserInfo() {
        // A null or empty nickname sends a prompt string id through eventLiveData instead of
        // making a request.
        if (nickname.isNullOrEmpty())
            eventLiveData.value = R.string.edit_input_name
        else {
            request(
                onRequest = {
                    repository.userApi.editProfile(
                        e1_2.a(
                            "nickName" to nickname,
                            "sex" to sex
                        )
                    )
                },
                onResult = {
                    showToast(R.string.save_success)
                    _saveSuccess.value = true
                }
            )
        }
    }

    /**
     * If image conversion returns null, an IllegalArgumentException is thrown, so the request
     * fails instead of uploading an empty body. The bytes are sent as the form part "file" with
     * the name "avatar.jpg". On success, the returned value is posted as the avatar URL.
     */
    fun uploadUserAvatar(uri: Uri) {
        request(
            showLoading = true,
            loadingMessage = getStringCompat(CoreUiR.string.uploading),
            onRequest = {
                val inputStream = AppGlobals.getApp()
                    .contentResolver.openInputStream(uri)
                val userAvatarBytes = ImageUtils.a(
                    1048576L,
                    inputStream?.let { BitmapFactory.decodeStream(it) }) ?: throw IllegalArgumentException("图片获取失败")
                val imageBody = userAvatarBytes.toRequestBody(MultipartBody.FORM)
                val multipartBodyPart = MultipartBody.Part.createFormData(
                    "file",
                    "avatar.jpg",
                    imageBody
                )
                repository.userApi.uploadUserAvatar(multipartBodyPart)
            },
            onResult = { avatarUrl ->
                _avatarUrl.value = avatarUrl
            }
        )
    }
}
