/*
 * A one-argument function whose branch is fixed by a at construction, b being the object acted on;
 * invoke always returns Unit.
 */
package com.md.playlet.feature.common

import com.md.playlet.core.network.AppException
import com.md.playlet.feature.theater.viewmodel.MainViewModel

/**
 * Callback Function (in place of a lambda); a picks the branch. 1: the global config request of
 * MainViewModel failed, so the user is not ready (as MainErrorHandler does for the user request).
 */
class WebFunctionCallback(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (a) {
            1 -> {
                // A p1 that is not an AppException throws ClassCastException; any a other than 1
                // does nothing.
                p1 as AppException
                (b as MainViewModel).userReady.value = false
            }
        }
        return Unit
    }
}
