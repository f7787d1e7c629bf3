/*
 * A mutable Double state whose boxed value property reads through z_2.e and writes through z_2.f,
 * beside the primitive doubleValue.
 */
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@Stable
interface MutableDoubleState : DoubleState, MutableState<Double> {
    override var doubleValue: Double

    @AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
    override var value: Double
        get() = z_2.e(this)
        set(value) = z_2.f(this, value)
}
