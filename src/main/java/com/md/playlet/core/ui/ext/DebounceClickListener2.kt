/*
 * Base click listener that passes a click on only when at least interval milliseconds have passed
 * since the last accepted click.
 */
package com.md.playlet.core.ui.ext

import android.view.View
import kotlin.math.abs

abstract class DebounceClickListener2(private val interval: Long) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Because of abs, a clock that jumps back by interval or more also lets a click through.
        if (abs(currentTime - lastClickTime) >= interval) {
            lastClickTime = currentTime
            (this as DebounceClickListener).clickAction.invoke(view)
        }
    }
}
