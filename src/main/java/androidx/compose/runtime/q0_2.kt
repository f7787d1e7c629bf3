/*
 * Always returns null and ignores both arguments, so no observer is registered and callers get no
 * handle to dispose.
 */
@file:JvmName("q0_2")

package androidx.compose.runtime

import androidx.compose.runtime.tooling.CompositionObserverHandle
import androidx.compose.runtime.tooling.CompositionRegistrationObserver

@ExperimentalComposeRuntimeApi
fun a(info: RecomposerInfo, observer: CompositionRegistrationObserver): CompositionObserverHandle? {
    return null
}
