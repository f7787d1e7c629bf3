/*
 * Small view helpers: one finds a text view's center in window coordinates, and the other plays
 * the app's shake animation on a view.
 */
package com.md.playlet.core.ui.ext

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.R

fun TextView.getCenterLocationInWindow(): IntArray {
    val locationInWindow = intArrayOf(0, 0)
    getLocationInWindow(locationInWindow)
    // For example, a window position of (100, 200) with a size of 80×40 gives (140, 220); the
    // integer division drops any odd half pixel.
    locationInWindow[0] = locationInWindow[0] + width /2
    locationInWindow[1] = locationInWindow[1] + height/2
    return locationInWindow
}
//抖动效果
fun View.shake(){
    val animation = AnimationUtils.loadAnimation(AppGlobals.getApp(), R.anim.shake)
    startAnimation(animation)
}
