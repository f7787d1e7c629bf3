/*
 * Each invoke builds a new value, so a caller wanting one shared Handler must cache the result;
 * unknown kinds throw.
 */
package androidx.lifecycle.compose

import android.os.Handler
import android.os.Looper

/**
 * Lazy initializers chosen by [a]: 1 gives a main-thread Handler.
 */
class u_2(@JvmField val a: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (a) {
            1 -> Handler(Looper.getMainLooper())
            else -> throw IllegalArgumentException("u_2 kind $a")
        }
    }
}
