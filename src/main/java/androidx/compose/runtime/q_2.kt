/*
 * Reads a DoubleState three ways: a boxes doubleValue into a Double, b returns the generic value
 * property, and c unboxes a's result with !!, which cannot throw because valueOf never returns
 * null.
 */
@file:Suppress("WRONG_ANNOTATION_TARGET")
@file:JvmName("q_2")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
fun a(state: DoubleState): Double? {
    return java.lang.Double.valueOf(state.doubleValue)
}

fun b(state: DoubleState): Any? {
    return state.value
}

fun c(state: DoubleState): Double {
    return a(state)!!
}
