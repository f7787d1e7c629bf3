package com.md.playlet.core.common.ext

/** The name the feature code calls [unboxIntOrZero] by. */
fun Int?.orZero(): Int = unboxIntOrZero()
