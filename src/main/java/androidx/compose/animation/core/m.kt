/*
 * Static helpers over a duration-based vectorized animation spec. They give the total play time in
 * nanoseconds (under two names), the end velocity, and whether the spec is infinite. The value
 * vectors passed in do not change the duration.
 */
package androidx.compose.animation.core

object m {

    @JvmStatic
    fun <V : AnimationVector> a(
        spec: VectorizedDurationBasedAnimationSpec<V>,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long {
        val delayMillis = spec.delayMillis
        // The delay counts toward play time: a 300 ms duration plus a 100 ms delay gives
        // 400,000,000 ns.
        return (spec.durationMillis + delayMillis) * 1000000L
    }

    @JvmStatic
    fun <V : AnimationVector> b(
        spec: VectorizedDurationBasedAnimationSpec<V>,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long = a(spec, initialValue, targetValue, initialVelocity)

    @JvmStatic
    fun <V : AnimationVector> c(
        spec: VectorizedDurationBasedAnimationSpec<V>,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): AnimationVector = spec.getEndVelocity(initialValue, targetValue, initialVelocity)

    @JvmStatic
    fun <V : AnimationVector> d(spec: VectorizedDurationBasedAnimationSpec<V>): Boolean = spec.isInfinite
}
