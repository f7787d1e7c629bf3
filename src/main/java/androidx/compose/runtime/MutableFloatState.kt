/*
 * A mutable Float state whose boxed value property goes through a0.e and a0.f, which read and
 * write floatValue.
 */
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@Stable
interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float

    @AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
    override var value: Float
        get() = a0.e(this)
        set(value) = a0.f(this, value)
}
