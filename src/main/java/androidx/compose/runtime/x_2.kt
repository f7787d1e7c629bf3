@file:JvmName("x_2")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

// Key helpers for MonotonicFrameClock

// Read once when this class is initialized
@Suppress("unused")
private val key = MonotonicFrameClock.Key

/**
 * The clock argument is ignored, so every clock yields the same key.
 */
fun a(clock: MonotonicFrameClock): CoroutineContext.Key<*> = MonotonicFrameClock.Key

fun b(clock: MonotonicFrameClock): CoroutineContext.Key<*> = a(clock)
