/*
 * Throttles view clicks: the listener remembers the time of the last accepted click and drops any
 * click that comes within interval ms of it.
 */
package com.md.playlet.core.ui.ext

import android.view.View

/**
 * Runs [action] on a click, ignoring further clicks within [interval] ms.
 */
fun View.setThrottledClick(interval: Long = 500L, action: (View) -> Any?) {
    setOnClickListener(DebounceClickListener(interval, action))
}

class DebounceClickListener(interval: Long, val clickAction: (View) -> Any?) : DebounceClickListener2(interval)

abstract class IntervalClickListener(private val interval: Long) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // With interval 500, clicks at 1000, 1300 and 1500 ms run, skip and run; a skipped click
        // does not move the window.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            (this as IntervalViewClickListener).action.invoke(view)
        }
    }
}
