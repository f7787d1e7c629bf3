/*
 * All getters end at intValue and all setters at its setter. e forwards to a and f to c, while b
 * and d go through value, which calls e or f.
 */
package androidx.compose.runtime

/**
 * Boxed value accessors of [MutableIntState].
 */
object b0_2 {
    @JvmStatic
    fun a(state: MutableIntState): Int = state.intValue

    @JvmStatic
    fun b(state: MutableIntState): Any = state.value

    @JvmStatic
    fun c(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    @JvmStatic
    fun d(state: MutableIntState, value: Any?) {
        // Any Number is truncated to Int, so 2.9 sets 2. A non-Number or null throws.
        state.value = (value as Number).toInt()
    }

    @JvmStatic
    fun e(state: MutableIntState): Int = a(state)

    @JvmStatic
    fun f(state: MutableIntState, value: Int) {
        c(state, value)
    }
}
