/*
 * Carries an error code, a user-facing message and a log text, built either from a raw code and
 * message or from an Error entry plus the cause's message.
 */
package com.md.playlet.core.network

class AppException : Exception {
    var errCode: Int
        private set
    var errorMsg: String
        private set
    var errorLog: String?
        private set

    constructor(errCode: Int, error: String?, errorLog: String? = "") : super(error) {
        this.errCode = errCode
        this.errorMsg = error ?: "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
        // Only a null log copies errorMsg; the default empty string is kept as it is.
        this.errorLog = errorLog ?: this.errorMsg
    }

    constructor(error: Error, e: Throwable?) : super() {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }

    override fun toString(): String {
        return "AppException(code=$errCode, errorMsg=$errorMsg, errorLog=${errorLog})"
    }
}
