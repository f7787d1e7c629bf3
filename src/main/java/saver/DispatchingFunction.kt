/*
 * Implements a two-argument function that forwards to one of two calls, chosen by kind. It casts
 * the stored first and second values and both arguments to the types each call expects, and the
 * suppressions permit those casts and references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.b
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import statesaver.StateSerializer

// Holds the bodies of two lambdas; [kind] selects which one runs.
class DispatchingFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Any kind other than 0 takes the second branch. A value of the wrong class makes its cast
     * throw.
     */
    override operator fun invoke(value: Any?, element: Any?): Any? = when (kind) {
        0 -> b(first as StateSerializer<Any?>, second as SavedStateConfiguration, value as SaverScope, element)
        else -> CombinedContext.b(
            first as Array<CoroutineContext>,
            second as Ref.IntRef,
            value as Unit,
            element as CoroutineContext.Element
        )
    }
}
