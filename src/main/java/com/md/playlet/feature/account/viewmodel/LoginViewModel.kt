/*
 * Signs a user in either with email and password or with a third-party token. Each path saves the
 * returned user data through UserRepository before setting the login success flag to true. Both
 * requests show loading, and only the success path is handled here.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.ThirdLoginReq
import app.support.AesCrypto
import livedata.switchUserData
import com.google.android.gms.internal.consent_sdk.f_2
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseViewModel

/**
 * 登录 ViewModel
 */
class LoginViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    // 登录成功状态
    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccessData = _loginSuccess.switchUserData()

    /**
     * The login page to show: 1 is the email page.
     */
    @JvmField
    val showDialog = MutableLiveData<Int>()

    private val _errorCode = MutableLiveData<Int>()
    val errorCodeData = _errorCode.switchUserData()

    val errorMessage = MutableLiveData<String?>()
    val errorMessageData = errorMessage.switchUserData()

    fun login(account: String, password: String) {
        // The body does not carry the password as typed. The account config's pk goes through
        // AesCrypto.decrypt, f_2.d then processes the password with that result, and e1_2.a builds
        // the body from the email and that output.
        request(block = {
            val publicKey = GlobalConfigManager.accountConfig?.pk
            val decryptedPublicKey = AesCrypto.decrypt(publicKey)
            val encryptPwd = f_2.d(password, decryptedPublicKey)
            val body = e1_2.a("email" to account, "password" to encryptPwd)
            userRepository.service.login(body)
        }, success = {
            userRepository.saveUserData(it, account)
            _loginSuccess.value = true
        }, showLoading = true)
    }

    /**
     * Unlike login, the user data is saved with a null account instead of an email.
     */
    fun thirdLogin(token: String) {
        request(block = {
            userRepository.service.thirdLogin(ThirdLoginReq(token))
        }, success = {
            userRepository.saveUserData(it, null)
            _loginSuccess.value = true
        }, showLoading = true)
    }
}
