/*
 * Drops any click that arrives while the shared ClickGate is closed, across all listeners.
 */
package app.ui2

import android.view.View

class DebouncedClickListener(val listener: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGate.enabled) {
            ClickGate.enabled = false
            // The reset runs only after this listener returns, so clicks already queued behind it
            // are ignored.
            v.post(ClickGate.ClickGateReset)
            listener(v)
        }
    }
}
