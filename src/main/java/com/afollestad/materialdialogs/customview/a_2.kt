/*
 * Both fields are mutable @JvmField statics: d starts as UserManager.instance when the object
 * loads, and e stays null until assigned.
 */
package com.afollestad.materialdialogs.customview

import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.repository.LogRepository

/**
 * App-wide holders read by the network interceptors: the user manager and the log store.
 */
object a_2 {
    @JvmField
    var d: UserManager? = UserManager.instance

    @JvmField
    var e: LogRepository? = null
}
