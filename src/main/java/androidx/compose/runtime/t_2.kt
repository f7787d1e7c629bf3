/*
 * Top-level accessors for a FloatState: a and c return the primitive floatValue, and b returns the
 * boxed value as Any?.
 */
@file:Suppress("WRONG_ANNOTATION_TARGET")
@file:JvmName("t_2")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

// Boxing bridge helpers for FloatState

@AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
fun a(state: FloatState): Float = state.floatValue

fun b(state: FloatState): Any? = state.value

fun c(state: FloatState): Float = a(state)
