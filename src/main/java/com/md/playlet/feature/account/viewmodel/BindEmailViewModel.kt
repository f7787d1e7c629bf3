/*
 * Backs an email-binding screen whose caller sets email and then calls verifyEmail or
 * sendVerifyCode. Each request's success only sets true on a MutableLiveData, which the screen
 * observes through the switchUserData-wrapped LiveData fields. Nothing here resets these flags to
 * false.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.R
import livedata.switchUserData

class BindEmailViewModel(val repository: UserRepository): BaseViewModel() {
    val emailVerifiedData = MutableLiveData<Boolean>()
    val emailVerified: LiveData<Boolean> = emailVerifiedData.switchUserData()

    val codeSentData = MutableLiveData<Boolean>()
    val codeSent: LiveData<Boolean> = codeSentData.switchUserData()

    /** 邮箱 */
    var email: String? = null

    /** 发送邮箱验证码 */
    fun sendVerifyCode(code: String) {
        // The stored email is sent with the user's image code, and this method does not check the
        // email's format itself.
        request({ repository.service.sendCode(e1_2.a("email" to email, "imageCode" to code)) }, { codeSentData.value = true })
    }

    /** 校验邮箱格式并请求邮箱验证 */
    fun verifyEmail(type: Int) {
        // An email that fails the pattern shows the invalid-email toast and sends no request, so
        // emailVerified stays unchanged.
        when {
            //format 是否符合邮箱规则
            !RegexUtils.isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email) -> showToast(R.string.register_email_invalid)
            // The verification type comes from the caller; binding an email passes 3.
            else -> request({ repository.service.verifyEmail(e1_2.a("email" to email, "type" to type)) }, { emailVerifiedData.value = true })
        }
    }
}
