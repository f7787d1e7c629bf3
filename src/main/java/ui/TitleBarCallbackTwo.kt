/*
 * Callback taking a View; each call reads TitleBarLayout.defaultState and ignores the view.
 */
package ui

import android.view.View
import com.md.playlet.core.ui.widget.TitleBarLayout

class TitleBarCallbackTwo : (View) -> Unit {
    override fun invoke(view: View) {
        val title: Int = TitleBarLayout.defaultState
    }
}
