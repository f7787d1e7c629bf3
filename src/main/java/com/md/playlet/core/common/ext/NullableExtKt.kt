package com.md.playlet.core.common.ext

/**
 * 将 Int? 类型的值的可空性去除，如果为 null 则返回 0
 */
fun Int?.unboxIntOrZero(): Int {
    return if (this == null) 0 else this
}

fun Long?.unboxLongOrZero(): Long {
    // The literal 0 is taken as a Long here, so no conversion is needed.
    return if (this == null) 0 else this
}
