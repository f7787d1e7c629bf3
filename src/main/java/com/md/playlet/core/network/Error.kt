package com.md.playlet.core.network

import androidx.core.content.ContextCompat
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.R

enum class Error(private val code: Int, private val err: Int) {
    UNKNOWN(1000, R.string.request_failed),
    PARSE_ERROR(1001, R.string.parsing_failed),
    NETWORK_ERROR(1002, R.string.network_connection_failed),
    SSL_ERROR(1004, R.string.certificate_error),
    TIMEOUT_ERROR(1006, R.string.network_connection_timeout);

    val key: Int
        get() = code

    /**
     * Looked up from resources on every read, so BaseApp.instance must be available whenever this
     * is accessed.
     */
    val value: String
        get() = ContextCompat.getString(BaseApp.instance, err)
}
