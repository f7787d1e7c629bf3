/*
 * Top-level read and write functions for a MutableDoubleState: a and e read the primitive
 * doubleValue, b reads the boxed value, and c and f write a primitive double.
 */
@file:Suppress("WRONG_ANNOTATION_TARGET")
@file:JvmName("z_2")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

// Boxing bridge helpers for MutableDoubleState

@AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
fun a(state: MutableDoubleState): Double = state.doubleValue

fun b(state: MutableDoubleState): Any? = state.value

@AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
fun c(state: MutableDoubleState, value: Double) {
    state.doubleValue = value
}

fun d(state: MutableDoubleState, value: Any?) {
    // Accepts any boxed Number, so an Int 3 is stored as 3.0; null or a non-number throws.
    state.value = (value as Number).toDouble()
}

fun e(state: MutableDoubleState): Double = a(state)

fun f(state: MutableDoubleState, value: Double) {
    c(state, value)
}
