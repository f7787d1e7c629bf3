/*
 * All getters end at longValue and all setters at its setter. e forwards to a and f to c, while b
 * and d go through value, which calls e or f.
 */
package androidx.compose.runtime

/**
 * Boxed value accessors of [MutableLongState].
 */
object c0_2 {
    @JvmStatic
    fun a(state: MutableLongState): Long = state.longValue

    @JvmStatic
    fun b(state: MutableLongState): Any = state.value

    @JvmStatic
    fun c(state: MutableLongState, value: Long) {
        state.longValue = value
    }

    @JvmStatic
    fun d(state: MutableLongState, value: Any?) {
        // Any Number is converted to Long, so an Int 7 sets 7L and 2.9 sets 2L. A non-Number or
        // null throws.
        state.value = (value as Number).toLong()
    }

    @JvmStatic
    fun e(state: MutableLongState): Long = a(state)

    @JvmStatic
    fun f(state: MutableLongState, value: Long) {
        c(state, value)
    }
}
