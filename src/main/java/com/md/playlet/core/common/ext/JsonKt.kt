/*
 * nullToEmpty maps null to an empty string, and toJson2 creates a fresh Gson on every call.
 */
package com.md.playlet.core.common.ext

import com.google.gson.Gson

/**
 *@Description: 关于 Json 的扩展函数
 */

fun String?.nullToEmpty(): String {
    return this ?: ""
}

fun Any?.toJson2(): String {
    return Gson().toJson(this)
}
