/*
 * Thin static wrappers: each forwards its argument to KeyboardUtils unchanged and adds no checks
 * of its own.
 */
package com.blankj.utilcode.util

import android.app.Activity
import android.view.View

/**
 * The soft keyboard of the search and danmaku inputs: a hides it from a view, b from an activity,
 * c shows it for a view (KeyboardUtils does the work).
 */
object k {
    @JvmStatic
    fun a(view: View) = KeyboardUtils.hideSoftInput(view)

    @JvmStatic
    fun b(activity: Activity) = KeyboardUtils.hideSoftInput(activity)

    @JvmStatic
    fun c(view: View) = KeyboardUtils.showSoftInput(view)
}
