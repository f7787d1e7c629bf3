/*
 * For kind 3, a is cast to MainActivity and only true shows the splash ad; false, null and other
 * kinds do nothing.
 */
package androidx.compose.runtime.snapshots

import androidx.lifecycle.Observer
import com.md.playlet.MainActivity

/**
 * Observer whose kind picks the screen it serves: 3 is MainActivity's splash-ad config state.
 */
class n(@JvmField val a: Any, @JvmField val b: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (b) {
            3 -> {
                // A ready splash-ad config shows the splash ad.
                if (value == true) {
                    (a as MainActivity).showSplashAd()
                }
            }
        }
    }
}
