/*
 * Holds the input fields and result LiveData for the account screens: register, email
 * verification, password reset, password change and email binding. The screens set the public
 * String fields and then call an action. Each action hands a remote call to request, and on
 * success it posts to one MutableLiveData that the UI observes through its paired read-only
 * LiveData. verifyEmail runs validateInput first, and submitCode routes the code page to register,
 * resetPassword or bindEmail by type. register, resetPassword and modifyPassword pass passwords
 * through f_2.d with the decrypted config key before sending them.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.google.android.gms.internal.consent_sdk.f_2
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.activity.RegisterActivity
import app.support.AesCrypto
import livedata.toLiveData
import app.storage.MmkvStore

class RegisterViewModel(val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Each MutableLiveData below is paired with a LiveData made by toLiveData; the ViewModel
     * writes the mutable one and the screens read the paired one.
     */
    val emailVerified = MutableLiveData<Boolean>()
    val emailVerifiedLiveData: LiveData<Boolean> = toLiveData(emailVerified)
    val registerDone = MutableLiveData<Boolean>()
    val registerDoneLiveData: LiveData<Boolean> = toLiveData(registerDone)
    val codeSent = MutableLiveData<Boolean>()
    val codeSentLiveData: LiveData<Boolean> = toLiveData(codeSent)
    val passwordReset = MutableLiveData<Boolean>()
    val passwordResetLiveData: LiveData<Boolean> = toLiveData(passwordReset)
    val boundEmail = MutableLiveData<String>()
    val boundEmailLiveData: LiveData<String> = toLiveData(boundEmail)
    val emailError = MutableLiveData<Boolean>()
    val emailErrorLiveData: LiveData<Boolean> = toLiveData(emailError)
    val passwordError = MutableLiveData<Boolean>()
    val passwordErrorLiveData: LiveData<Boolean> = toLiveData(passwordError)

    /**
     * Input state set by the screens before an action runs. Null values are sent as they are,
     * except the password fields, which fall back to an empty string before f_2.d.
     */
    var email: String? = null
    var verifyCode: String? = null
    var password: String? = null
    var oldPassword: String? = null
    var confirmPassword: String? = null
    var inviteCode: String? = null

    fun bindEmail() {
        request({
            userRepository.service.bindEmail(
                e1_2.a("email" to email, "code" to verifyCode)
            )
        }, {
            // The bound email returned by the service is posted so the screen can show it.
            boundEmail.value = it
        }, showLoading = true)
    }

    fun register() {
        request({
            // Passwords are encrypted with the key from the account config
            val pk = AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pk)
            val passwordEnc = f_2.d(password ?: "", pk)
            // An empty invite code is sent as null, so an empty string and null are treated alike.
            userRepository.service.register(
                e1_2.a(
                    "email" to email,
                    "password" to passwordEnc,
                    "code" to verifyCode,
                    "inviteCode" to if (inviteCode.isNullOrEmpty()) null else inviteCode
                )
            )
        }, { it ->
            val result = userRepository.saveUserData(it, email)
            // The gift text is stored under key_invite_register_gift only when saveUserData
            // reports success. registerDone carries that same result, so false means the request
            // succeeded but saving the user data did not.
            if (result) {
                MmkvStore.put(it.giftText, "key_invite_register_gift")
            }
            registerDone.value = result
        }, showLoading = true)
    }

    fun resetPassword() {
        request({
            val pk = AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pk)
            val passwordEnc = f_2.d(password ?: "", pk)
            userRepository.service.resetPassword(
                e1_2.a(
                    "email" to email,
                    "code" to verifyCode,
                    "newPassword" to passwordEnc
                )
            )
        }, {
            // Shares passwordReset with modifyPassword, so an observer of that LiveData cannot
            // tell which of the two actions finished.
            passwordReset.value = true
        }, showLoading = true)
    }

    fun modifyPassword() {
        // The confirmation check runs before any request, so a mismatch shows a toast and sends
        // nothing. Unlike the other actions, request is called here without showLoading.
        if (password != confirmPassword) {
            showToast(R.string.password_not_same)
            return
        }
        request({
            val pk = AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pk)
            val oldPasswordEnc = f_2.d(oldPassword ?: "", pk)
            val passwordEnc = f_2.d(password ?: "", pk)
            userRepository.service.updatePassword(
                e1_2.a(
                    "oldPassword" to oldPasswordEnc,
                    "newPassword" to passwordEnc
                )
            )
        }, {
            passwordReset.value = true
        })
    }

    fun sendVerifyCode(image: String) {
        request({
            userRepository.service.sendCode(
                e1_2.a("email" to email, "imageCode" to image)
            )
        }, {
            // The email and image code are sent together; codeSent turns true only when that call
            // succeeds.
            codeSent.value = true
        }, showLoading = true)
    }

    fun verifyEmail(type: Int) {
        if (!validateInput()) {
            return
        }
        // Reached only after validateInput returned true, so any earlier password error flag is
        // cleared before the request starts.
        passwordError.value = false
        request({
            userRepository.service.verifyEmail(
                e1_2.a(
                    "email" to email,
                    "type" to type
                )
            )
        }, {
            emailVerified.value = true
        }, showLoading = true)
    }

    /**
     * Done on the code page: type 0 registers, 1 resets the password, any other binds the email.
     */
    fun submitCode(type: Int) {
        when (type) {
            0 -> register()
            1 -> resetPassword()
            else -> bindEmail()
        }
    }

    fun validateInput(): Boolean {
        // Validate email format
        val emailPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
        if (!RegexUtils.isMatch(emailPattern, email)) {
            showToast(R.string.register_email_invalid)
            emailError.value = true
            return false
        }

        // Validate password length
        val range = RegisterActivity.PASSWORD_LENGTH_RANGE
        // A null password counts as length 0 and is checked against the range bounds, which are
        // inclusive at both ends.
        val length = password?.length.unboxIntOrZero()
        if (length < range.first || length > range.last) {
            showToast(R.string.edit_input_pwd_tips1)
            passwordError.value = true
            return false
        }

        // Validate password format (letters and digits only, with at least one lowercase letter, one uppercase letter and one digit)
        val passwordPattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]+$"
        // Example: "abc123" fails because it has no uppercase letter, "Abc123" passes, and
        // "Abc_123" fails because the underscore is outside the allowed characters.
        if (!RegexUtils.isMatch(passwordPattern, password)) {
            showToast(R.string.password_invalid)
            passwordError.value = true
            return false
        }

        // Validate password confirmation
        if (password != confirmPassword) {
            // Reached only after the password passed the length and format checks; the comparison
            // with confirmPassword is exact, including case.
            showToast(R.string.password_not_same)
            passwordError.value = true
            return false
        }

        return true
    }
}
