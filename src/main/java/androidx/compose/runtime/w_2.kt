/*
 * Top-level accessors for a LongState: a and c return the primitive longValue, and b returns the
 * boxed value as Any?.
 */
@file:Suppress("WRONG_ANNOTATION_TARGET")
@file:JvmName("w_2")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

// Boxing bridge helpers for LongState

@AutoboxingStateValueProperty(preferredPropertyName = "longValue")
fun a(state: LongState): Long = state.longValue

fun b(state: LongState): Any? = state.value

fun c(state: LongState): Long = a(state)
