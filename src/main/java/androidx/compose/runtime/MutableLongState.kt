/*
 * A mutable Long state whose boxed value property goes through c0_2.e and c0_2.f, which read and
 * write longValue.
 */
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@Stable
interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long

    @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    override var value: Long
        get() = c0_2.e(this)
        set(value) = c0_2.f(this, value)
}
