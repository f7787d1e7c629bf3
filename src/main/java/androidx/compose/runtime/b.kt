/*
 * Static helpers over an Applier's current node. a and e run a block on it with a value, d and h
 * call onReuse when it is a ComposeNodeLifecycleCallback, and b, c, f and g do nothing. Each later
 * letter forwards to an earlier one.
 */
package androidx.compose.runtime

/**
 * Utility functions for [Applier]
 */
object b {
    @JvmStatic
    fun <N> a(
        applier: Applier<N>,
        block: N.(Any?) -> Unit,
        value: Any?,
    ) {
        // The block runs with the node the applier is on at call time as its receiver.
        applier.current.block(value)
    }

    @JvmStatic
    fun b(applier: Applier<*>) {}

    @JvmStatic
    fun c(applier: Applier<*>) {}

    /**
     * Notifies the current node of reuse when it is a [ComposeNodeLifecycleCallback].
     */
    @JvmStatic
    fun d(
        applier: Applier<*>,
    ) {
        val current = applier.current
        if (current is ComposeNodeLifecycleCallback) {
            current.onReuse()
        }
    }

    @JvmStatic
    fun <N> e(
        applier: Applier<N>,
        block: N.(Any?) -> Unit,
        value: Any?,
    ) = a(applier, block, value)

    @JvmStatic
    fun f(applier: Applier<*>) = b(applier)

    @JvmStatic
    fun g(applier: Applier<*>) = c(applier)

    @JvmStatic
    fun h(applier: Applier<*>) = d(applier)
}
