/*
 * Signs each outgoing request. When the response JSON has code 40011, it obtains a token once and
 * resends the request with the new Authorization. buildSignedHeaders signs the common params,
 * query parameters and body, adds the signature as csn, and sends the params as Base64 JSON in
 * x-dj-glci with rid and Authorization. Token work runs under a lock on the a_2.d object; if the
 * stored expiry is still ahead of the clock, its displayName is reused instead of refreshing.
 */
package app.net

import android.util.Base64
import app.support.HexDigest
import com.afollestad.materialdialogs.customview.a_2
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.toJson2
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.data.manager.UserManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * 签名，生成签名请求头，包括x-dj-glci，Authorization，rid头。
 */
class SignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val reqHeadersBuilder = buildSignedHeaders(oldRequest)
        val newReq = oldRequest.newBuilder().headers(reqHeadersBuilder.build()).build()
        var response = chain.proceed(newReq)

        // 发生token过期，尝试更新一次
        val tokenExpired = kotlin.runCatching {
            // Buffering the whole body and reading a clone leaves the original bytes unread, so
            // the caller still receives the full body.
            val data = response.body!!.source().let {
                it.request(Long.MAX_VALUE)
                it.buffer.clone().readString(Charsets.UTF_8)
            }
            // A missing or non-JSON body makes runCatching yield false, so no retry happens.
            val jsonInt = JSONObject(data).optInt("code")
            jsonInt == 40011
        }.getOrDefault(false)
        if (tokenExpired &&
            // fetch token接口也有可能会发生token过期，避免死循环
            newReq.url.encodedPath != "/api/video/v1/user/refresh") {
            val reqHeadersBuilderRetry = buildSignedHeaders(newReq)
            val token = a_2.d?.let { userManager ->
                synchronized(userManager) {
                    val expired =
                        (UserManager.currentUser?.accessTokenExpireTime ?: UserManager.anonymousUser?.accessTokenExpireTime).unboxLongOrZero().run {
                            // Milliseconds are truncated to whole seconds and divided again, so
                            // the expiry is compared in seconds; e.g. 5999 ms becomes 5000 and
                            // then 5.
                            val deviceLocalTime = System.currentTimeMillis() / 1000 * 1000
                            this > deviceLocalTime / 1000
                        }

                    // True here means the stored expiry is later than now, so the current
                    // displayName is used without calling the refresh endpoint.
                    if (expired) {
                        logInfo("Token not expired, return directly")
                        return@synchronized userManager.displayName // Token未过期，直接返回
                    }

                    val refreshToken = UserManager.currentUser?.refreshToken ?: UserManager.anonymousUser?.refreshToken
                    val refreshTokenResp = with(UserManager) {
                        userRepository.service.refreshToken(e1_2.a("refreshToken" to refreshToken)).execute().body()
                    }
                    if (refreshTokenResp != null && refreshTokenResp.isSuccess()) {
                        val tokenBean = refreshTokenResp.responseData
                        UserManager.updateToken(tokenBean)
                        tokenBean.accessToken
                    } else with(UserManager) {
                        fetchAnonymousToken()
                    }
                }
            } ?: ""
            if (token.isNotEmpty()) {
                reqHeadersBuilderRetry["Authorization"] = token
                val newReqToken = newReq.newBuilder().headers(reqHeadersBuilderRetry.build()).build()
                // The first response is closed before proceeding again so its connection is
                // released.
                response.close()
                response = chain.proceed(newReqToken)
            }
        }

        return response
    }


    companion object {
        /**
         * The signed string is signKey, the HTTP method, then each sorted key followed by the
         * Base64 of its value, then signKey again. For example, GET with common param a=1, query
         * b=2 and no body signs signKey+"GET"+"aMQ=="+"bMg=="+"body"+signKey.
         */
        fun buildSignedHeaders(oldRequest: Request): Headers.Builder {
            val params = RequestParams.helper.getCommonParams()
            val reqHeaders = oldRequest.headers
            val reqHeadersBuilder = reqHeaders.newBuilder()

            // A copy is signed so query and body entries stay out of the params later serialized
            // into x-dj-glci.
            val queryParams = params.toMutableMap()

            val url = oldRequest.url
            // Query values override common params of the same name, and a repeated name
            // contributes only its first value.
            url.queryParameterNames.forEach { queryParams[it] = url.queryParameter(it) }
            val body = oldRequest.body
            if (body != null) {
                queryParams["body"] = if (body is MultipartBody) "" else runCatching {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    buffer.readUtf8()
                }.getOrDefault("")
            } else {
                queryParams["body"] = ""
            }

            val method = oldRequest.method
            val sortedKeys = queryParams.keys.sorted()

            if (RequestParams.signKey.isNullOrEmpty()) RequestParams.helper.initSignKey(null)
            val signBuilder = StringBuilder()
                .append(RequestParams.signKey)
                .append(method)

            for (key in sortedKeys) {
                signBuilder.append(key)
                try {
                    // Any exception while encoding a value is ignored, leaving just the key in the
                    // signed string.
                    signBuilder.append(Base64.encodeToString(queryParams[key]?.toString()?.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
                } catch (e: Exception) {
                }
            }
            signBuilder.append(RequestParams.signKey)
            val signSource = signBuilder.toString()

            // 对签名串做MD5并转为十六进制字符串
            val signData = synchronized(HexDigest.lock) {
                val messageDigest = HexDigest.messageDigest
                messageDigest?.reset()
                messageDigest?.update(signSource.toByteArray(Charsets.UTF_8))
                val digestBytes = messageDigest!!.digest()
                val hex = StringBuffer(digestBytes.size * 2)
                for (b in digestBytes) {
                    val hexDigits = HexDigest.hexDigits
                    // Each byte gives two characters, high nibble first: byte 0x3A picks
                    // hexDigits[3] then hexDigits[10], so n bytes yield 2n characters.
                    hex.append(hexDigits[(b.toInt() and 0xf0) shr 4])
                    hex.append(hexDigits[b.toInt() and 0xf])
                }
                hex.toString()
            }
            // csn is added only after signing, so the signature never covers itself.
            params["csn"] = signData

            val data = params.toJson2().toByteArray(Charsets.UTF_8)
            val glciStr = Base64.encodeToString(data, Base64.NO_WRAP)
            reqHeadersBuilder["x-dj-glci"] = glciStr
            val rid = params["rid"]
            // SigningLogInterceptor later reads this header as its log id and strips it.
            reqHeadersBuilder["rid"] = rid.toString()
            reqHeadersBuilder["Authorization"] = a_2.d?.displayName ?: ""
            return reqHeadersBuilder
        }
    }

}
