/*
 * Records failed HTTP calls as log entities. The interceptor takes the rid header as a log id or
 * makes one, strips it, proceeds, and passes the request with either the response or the exception
 * message to saveLog. saveLog skips successful responses and gathers bodies, headers, timing and
 * user id into an UploadLogBean. It then copies that bean into a LogEntity and inserts it on a new
 * thread. Exceptions are rethrown after logging, so callers still see the same failure.
 */
package app.net

import com.afollestad.materialdialogs.customview.a_2
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.nullToEmpty
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.database.table.LogEntity
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import uploadlog.UploadLogBean
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * 拦截器，用于记录失败请求的信息
 *
 */
class SigningLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val startNanos = System.nanoTime()
        val oldRequest = chain.request()
        val reqBuilder = oldRequest.newBuilder()

        // add log id
        val reqHeaders = oldRequest.headers.newBuilder()
        // Without rid, a random UUID with dashes removed and lowercased gives a 32-character hex
        // id.
        val logId = reqHeaders.get("rid") ?: UUID.randomUUID()
            .toString()
            .replace("-", "")
            .lowercase()
        // rid is removed so it is not sent; it survives only as logId.
        reqHeaders.removeAll("rid")
        reqBuilder.headers(reqHeaders.build())
        val newReq = reqBuilder.build()
        val result = runCatching {
            chain.proceed(newReq)
        }
        // Successful calls still reach saveLog, which itself drops responses with a 2xx code.
        if (result.isSuccess) {
            saveLog(newReq, result.getOrNull(), null, startNanos, logId)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            saveLog(newReq, null, exception.message, startNanos, logId)
            throw exception
        }
        return result.getOrThrow()
    }

    companion object {
        fun saveLog(
            request: Request,
            response: Response?,
            errorMessage: String?,
            startNanos: Long,
            logId: String
        ) {
            // Only non-2xx responses and exceptions, where response is null, are recorded.
            if (response?.isSuccessful == true) return

            val tookNanos = System.nanoTime() - startNanos

            val tookMillis = TimeUnit.NANOSECONDS.toMillis(tookNanos)
            val charset = Charsets.UTF_8
            // 记录请求数据
            val requestBody = request.body
            // Multipart and bodyless requests log no request body. A body without a content type
            // also logs null, since charset() is reached only through contentType().
            val reqRaw = if (requestBody == null || requestBody is MultipartBody) null else {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                requestBody.contentType()?.charset(charset)?.let { buffer.readString(it) }
            }
            // 记录相应数据
            val rspRaw = if (response?.body?.contentType()?.type == "image") null else response?.body?.let {
                val source = it.source()
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer.clone()
                buffer.readString(charset)
            } ?: errorMessage

            val reqHeaderJson = request.headers.toJson

            val resHeaderJson = response?.headers?.toJson

            val deviceId = RequestParams.helper.getDeviceId().nullToEmpty()

            // -1 marks the absence of both a current and an anonymous user when a_2.d exists;
            // without a_2.d the id is null before unboxing.
            val userId: Long? =
                if (a_2.d != null) {
                    UserManager.currentUser?.userId ?: (UserManager.anonymousUser?.userId ?: -1L)
                } else null


            val log = UploadLogBean(
                userId = userId.unboxLongOrZero(),
                logId = logId,
                type = 1,
                url = request.url.toString(),
                method = request.method,
                reqBody = reqRaw,
                reqHeader = reqHeaderJson,
                rspBody = rspRaw, // only upload error response body
                rspHeader = resHeaderJson, // only upload error response header
                createTime = System.currentTimeMillis() / 1000,
                deviceId = deviceId,
                duration = tookMillis.toInt(),
                httpCode = response?.code.unboxIntOrZero(),
                level = 3
            )


            // Nothing is stored when a_2.e is null.
            a_2.e?.let {
                val logEntity = LogEntity(
                    userId = log.userId,
                    logId = log.logId,
                    type = log.type,
                    url = log.url,
                    method = log.method,
                    reqBody = log.reqBody,
                    reqHeader = log.reqHeader,
                    rspBody = log.rspBody,
                    rspHeader = log.rspHeader,
                    createTime = log.createTime,
                    deviceId = log.deviceId,
                    duration = log.duration,
                    httpCode = log.httpCode,
                    level = log.level,
                )

                // Each log starts its own thread, so the database insert does not block the
                // network call.
                thread {
                    it.insert(logEntity)
                }
            }
        }

        val Headers.toJson: String
            get() {
                val headers = this
                val jsonObject = JSONObject()
                headers.names().forEach { name ->
                    val values = headers.values(name)
                    // A repeated header is stored as the list's toString, e.g. "[a, b]", while a
                    // single value stays a plain string.
                    val value = if (values.size == 1) values.first() else values.toString()


                    try {
                        jsonObject.put(name, value)
                    } catch (e: JSONException) {
                        // A failing header is logged and skipped, and the remaining headers are
                        // still written.
                        logDebug("error: $e")
                    }

                }
                return jsonObject.toString()
            }
    }

}
