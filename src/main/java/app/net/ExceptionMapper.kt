/*
 * Converts any Throwable from a network call into an AppException. HTTP errors take their code and
 * message from the JSON error body. Parse, connection, TLS, timeout and unknown-host failures map
 * to fixed Error kinds, and an existing AppException is returned unchanged. For HTTP errors and
 * for an AppException passed through, the code is also written to the app view model's
 * intLiveData. That is a LiveData setValue, so those paths must run on the main thread.
 */
package app.net

import android.net.ParseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import app.entry.AppEntryPoint
import app.entry.EntryPointLocator
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.network.ApiResponse
import com.md.playlet.core.network.AppException
import com.md.playlet.core.network.Error
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object ExceptionMapper {
    fun toAppException(e: Throwable): AppException {
        logDebug("handleException: $e")
        return when (e) {
            is HttpException -> {
                // Any exception while reading or parsing the error body, including a missing body,
                // gives null, and the code then falls back to Error.UNKNOWN.key.
                val responseObj = runCatching {
                    Gson().fromJson<ApiResponse<Any?>>(
                        e.response()?.errorBody()?.charStream(),
                        object : TypeToken<ApiResponse<Any?>>() {}.type
                    )
                }.getOrNull()

                val code = responseObj?.responseCode ?: Error.UNKNOWN.key
                logDebug("code: $code")

                EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AppEntryPoint::class.java)
                    .appViewModel().intLiveData.value = code
                // Code 40011, which SignatureInterceptor treats as an expired token, gets an empty
                // message. Otherwise the server's responseMsg takes priority over the HTTP status
                // message.
                val msg =
                    if (code == 40011) ""
                    else responseObj?.responseMsg ?: e.message()
                AppException(code, msg)
            }

            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                AppException(Error.PARSE_ERROR, e)
            }

            is ConnectException -> {
                AppException(Error.NETWORK_ERROR, e)
            }

            is SSLException -> {
                AppException(Error.SSL_ERROR, e)
            }

            is SocketTimeoutException, is UnknownHostException -> {
                AppException(Error.TIMEOUT_ERROR, e)
            }

            is AppException -> {
                EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AppEntryPoint::class.java)
                    .appViewModel().intLiveData.value = e.errCode
                e
            }

            else -> {
                AppException(Error.UNKNOWN, e)
            }
        }
    }

}
