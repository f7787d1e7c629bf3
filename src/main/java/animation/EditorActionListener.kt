/*
 * Hides the soft keyboard for any editor action, then returns false so the event counts as
 * unhandled and default action handling still runs.
 */
package animation

import android.view.KeyEvent
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils

/**
 * The keyboard's action key on a password field closes the keyboard; the event stays unconsumed.
 */
class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        KeyboardUtils.hideSoftInput(v)
        return false
    }
}
