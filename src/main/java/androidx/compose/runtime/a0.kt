/*
 * All getters end at floatValue and all setters at its setter. e forwards to a and f to c, while b
 * and d go through value, which calls e or f.
 */
package androidx.compose.runtime

/**
 * Boxed value accessors of [MutableFloatState].
 */
object a0 {
    @JvmStatic
    fun a(state: MutableFloatState): Float = state.floatValue

    @JvmStatic
    fun b(state: MutableFloatState): Any = state.value

    @JvmStatic
    fun c(state: MutableFloatState, value: Float) {
        state.floatValue = value
    }

    @JvmStatic
    fun d(state: MutableFloatState, value: Any?) {
        // Any Number is accepted, so an Int 2 sets 2.0f. A non-Number or null throws.
        state.value = (value as Number).toFloat()
    }

    @JvmStatic
    fun e(state: MutableFloatState): Float = a(state)

    @JvmStatic
    fun f(state: MutableFloatState, value: Float) {
        c(state, value)
    }
}
