/*
 * Wraps a payload as an ApiResult whose success is judged only by code 20000; a null message falls
 * back to the localized server-error string.
 */
package com.md.playlet.core.network

import androidx.core.content.ContextCompat
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.R
import app.net.ApiResult

data class ApiResponse<T>(internal val data: T) : ApiResult<T>() {
    companion object ResponseFactory {
        fun <T> success(data: T) = ApiResponse(data).apply {
            this.code = 20000
        }

        /**
         * Code stays 0 here, so isSuccess() returns false and the data is null.
         */
        fun <T> errors(msg: String?) = ApiResponse<T?>(null).apply {
            this.msg = msg
        }
    }

    @JvmField
    var code: Int = 0

    @JvmField
    var msg: String? = null

    override fun getResponseCode() = code
    override fun getResponseMsg() = msg ?: ContextCompat.getString(BaseApp.instance, R.string.server_error)
    override fun getResponseData() = data
    override fun isSuccess() = code == 20000
}
