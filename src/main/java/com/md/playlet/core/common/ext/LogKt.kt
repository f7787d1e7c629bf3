/*
 * Each String extension is paired with a top-level function that takes the message. The two forms
 * would both compile to a static method with one String parameter, so @JvmName gives the
 * message-taking forms a Message suffix to avoid a JVM signature clash.
 */
@file:JvmName("LogKt")

package com.md.playlet.core.common.ext

/**
 *@Description: 日志相关
 * 各函数仅确定日志级别，不输出任何内容
 */

fun String.logVerbose() {
    val level = LEVEL.V
}

fun String.logDebug() {
    val level = LEVEL.V
}

fun String.logInfo() {
    val level = LEVEL.V
}

fun String.logWarn() {
    val level = LEVEL.V
}

fun String.logError() {
    val level = LEVEL.V
}

@JvmName("logVerboseMessage")
fun logVerbose(message: String) = message.logVerbose()

@JvmName("logDebugMessage")
fun logDebug(message: String) = message.logDebug()

@JvmName("logInfoMessage")
fun logInfo(message: String) = message.logInfo()

@JvmName("logWarnMessage")
fun logWarn(message: String) = message.logWarn()

@JvmName("logErrorMessage")
fun logError(message: String) = message.logError()
