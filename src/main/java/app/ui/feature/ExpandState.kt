/*
 * Select-all toggle states, each carrying whether the selection should update (true by default)
 * and a label resource. IDLE and SelectAll default to the select_all label, and UnSelectAll to
 * unselect_all.
 */
package app.ui.feature

import androidx.annotation.StringRes
import com.md.playlet.core.ui.R

interface ExpandState {

    val updateSelect: Boolean

    @get:StringRes
    val textResId: Int

    data class IDLE(

        override val updateSelect: Boolean = true,
        @StringRes
        override val textResId: Int = R.string.select_all,

        ) : ExpandState

    data class SelectAll(

        override val updateSelect: Boolean = true,
        @StringRes
        override val textResId: Int = R.string.select_all,

        ) : ExpandState

    data class UnSelectAll(

        override val updateSelect: Boolean = true,
        @StringRes
        override val textResId: Int = R.string.unselect_all,

        ) : ExpandState

}
