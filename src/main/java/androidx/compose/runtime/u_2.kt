/*
 * Top-level accessors for an IntState: a and c return the primitive intValue, and b returns the
 * boxed value as Any?.
 */
@file:Suppress("WRONG_ANNOTATION_TARGET")
@file:JvmName("u_2")

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

// Boxing bridge helpers for IntState

@AutoboxingStateValueProperty(preferredPropertyName = "intValue")
fun a(state: IntState): Int = state.intValue

fun b(state: IntState): Any? = state.value

fun c(state: IntState): Int = a(state)
