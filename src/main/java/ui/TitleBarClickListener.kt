/*
 * Forwards each click, with its view, to the given TitleBarLayout's clickCallback.
 */
package ui

import android.view.View
import com.md.playlet.core.ui.widget.TitleBarLayout

class TitleBarClickListener(@JvmField val titleBar: TitleBarLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        titleBar.clickCallback.invoke(view)// 显式调用invoke()执行回调
    }
}
