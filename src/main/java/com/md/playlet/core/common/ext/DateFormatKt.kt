/*
 * A new SimpleDateFormat is built on every call, so no formatter is shared between threads.
 */
package com.md.playlet.core.common.ext

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 使用 SimpleDataFormat 将时间戳转为格式化的日期字符串。
 */
fun Long.formatDate(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}
