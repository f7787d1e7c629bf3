/*
 * Handles an offset captcha in two steps. getCaptcha stores the challenge in captchaData, and
 * checkCaptcha then encrypts the user's horizontal offset and submits it with the challenge token.
 * checkCaptcha relies on that stored challenge. On success it publishes true together with an
 * encrypted string, and failures go to ActivityEventHandler with id 2.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.compose.foundation.text.c_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.UserApi
import com.google.android.gms.internal.consent_sdk.f_2
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.ext.nullToEmpty
import com.md.playlet.core.common.ext.toJson2
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.activity.ActivityEventHandler
import app.support.AesCrypto
import livedata.switchUserData
import app.model.CaptchaInfo
import app.model.Point2
import app.service.ServiceRequest

class BlockPuzzleViewModel(val repository: ServiceRequest): BaseViewModel() {
    val captchaData = MutableLiveData<CaptchaInfo>()
    val captcha: LiveData<CaptchaInfo> = captchaData.switchUserData()

    val verifyResultData = MutableLiveData<Pair<Boolean, String>>()
    val verifyResult: LiveData<Pair<Boolean, String>> = verifyResultData.switchUserData()

    /** 加载验证码信息 */
    fun getCaptcha() {
        request(
            block = { (repository.request as UserApi).getCaptcha() },
            success = { captchaData.value = it }
        )
    }

    /** 验证验证码 */
    fun checkCaptcha(offsetX: Double) {
        // If no challenge has loaded yet, the method returns without making a request.
        val captchaInfo = captchaData.value ?: return
        val point = Point2(offsetX)
        val pointJson = point.toJson2()
        // The key is built by f_2.c from the captcha key and the decrypted account config value.
        // If any step throws, runCatching yields null and nullToEmpty turns it into an empty
        // string.
        val secretKey = runCatching { f_2.c(captchaInfo.key.orEmpty(), AesCrypto.decrypt(GlobalConfigManager.accountConfig?.pr.nullToEmpty())) }.getOrNull().nullToEmpty()
        // The same secretKey encrypts the point JSON for the request and, on success, the result
        // of c_2.c on the token, "---" and that JSON.
        request(
            block = {
                (repository.request as UserApi).verifyCaptcha(e1_2.a(
                    "data" to AesCrypto.encrypt(pointJson, secretKey),
                    "token" to captchaInfo.token
                ))
            },
            success = { verifyResultData.value = true to AesCrypto.encrypt(c_2.c(captchaInfo.token, "---", pointJson), secretKey) },
            error = ActivityEventHandler(this, 2)
        )
    }
}
