/*
 * runCatching turns an exception for an unknown package into null, and a null installer, as for
 * sideloaded installs, also becomes the empty string.
 */
package com.blankj.utilcode.util

/**
 * The channel the app was installed from: the installing store's package name, or "" when none.
 */
object l {
    @JvmStatic
    fun a(): String {
        val app = Utils.getApp()
        @Suppress("DEPRECATION")
        return runCatching { app.packageManager.getInstallerPackageName(app.packageName) }.getOrNull() ?: ""
    }
}
