/*
 * Both entry points take their arguments and return at once, so calling them has no effect.
 */
package feature

import android.view.View

/**
 * Where the base pages hand their item clicks and item actions; nothing in the app reacts to them
 * beyond the pages themselves.
 */
object ItemClickHelper {
    @JvmStatic
    fun onItemClick(id: Int, view: View) {
    }

    @JvmStatic
    fun onItemAction(view: View, action: String) {
    }
}
