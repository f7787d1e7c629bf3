/*
 * Six extension functions that all forward to setThrottledClick with the same 500 ms default, so
 * each one installs one throttled listener.
 */
package com.md.playlet.core.ui.ext

import android.view.View

// The names the feature code calls [setThrottledClick] by: a click handler that ignores further
// clicks within interval ms.

fun View.throttleClick(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)

/**
 * Since setThrottledClick calls setOnClickListener, each of these replaces the view's previous
 * click listener instead of adding another.
 */
fun View.clickWithDebounce(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)

fun View.clickWithDelay(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)

fun View.setOnDebouncedClick(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)

fun View.setThrottledClickListener(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)

fun View.setThrottleClick(interval: Long = 500L, action: (View) -> Any?) = setThrottledClick(interval, action)
