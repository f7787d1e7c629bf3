/*
 * For kind 3, a is cast to MainActivity; values other than true, including false and null, are
 * ignored, as are other kinds.
 */
package androidx.compose.runtime.snapshots

import ads.config.MainTab
import androidx.lifecycle.Observer
import com.md.playlet.MainActivity

/**
 * Observer whose kind picks the screen it serves: 3 is MainActivity's user-ready state.
 */
class l(@JvmField val a: Any, @JvmField val b: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (b) {
            3 -> {
                val activity = a as MainActivity
                // Once the user (anonymous or logged in) is ready the main tabs come up, and the
                // splash ad config is fetched for the next start.
                if (value == true) {
                    // A fresh four-tab list, 0 to 3, is set on every true, so a repeated true sets
                    // it again.
                    activity.uiState().tabItems.value = listOf(MainTab(0), MainTab(1), MainTab(2), MainTab(3))
                    activity.viewModel.getAdConfig()
                }
            }
        }
    }
}
