/*
 * Copies each observed value into welfareRefreshEvent of f0_2.b() when kind is 1; any other kind
 * ignores the value.
 */
package app.database

import androidx.lifecycle.Observer
import com.google.android.gms.measurement.internal.f0_2

/**
 * Observer whose kind picks its use: 1 is MainActivity's welfare code, which asks the welfare
 * page to reload.
 */
class DatabaseTransactionBlock(@JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> f0_2.b().welfareRefreshEvent.value = value
        }
    }
}
