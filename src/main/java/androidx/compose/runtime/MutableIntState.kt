/*
 * A mutable Int state whose boxed value property goes through b0_2.e and b0_2.f, which read and
 * write intValue.
 */
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@Stable
interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int

    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    override var value: Int
        get() = b0_2.e(this)
        set(value) = b0_2.f(this, value)
}
