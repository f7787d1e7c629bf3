/*
 * b is cast at run time to the screen its kind expects, BookmarkActivity for 1 and
 * BatchPayActivity for 5; other kinds do nothing.
 */
package androidx.compose.runtime.snapshots

import app.purchase.BatchPayChapterBean
import app.ui.feature.ExpandState
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.wallet.activity.BatchPayActivity

/**
 * App-owned observer; kind 1: the bookmark selection changed. Delete and collect are enabled
 * while something is selected, and the select-all button follows whether every row is selected.
 * Kind 5: BatchPayActivity's episode list arrived.
 */
class g_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (a) {
            1 -> {
                val activity = b as BookmarkActivity
                // A null selection map ends the call with both buttons as they were.
                val map = value as HashMap<*, *>? ?: return
                // One flag drives both buttons: any entry enables them with the light icons, an
                // empty map disables them with the grey ones.
                val enabled = map.isNotEmpty()
                activity.contentBinding.deleteText.isEnabled = enabled
                activity.contentBinding.deleteText.setCompoundDrawablesWithIntrinsicBounds(
                    if (enabled) R.drawable.ic_delete_light else R.drawable.ic_delete_grey, 0, 0, 0
                )
                activity.contentBinding.tvCollect.isEnabled = enabled
                activity.contentBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    if (enabled) R.drawable.ic_collect_light else R.drawable.ic_collect_grey, 0, 0, 0
                )
                // Only the button text follows; rows keep their own selection.
                if (map.size == AdapterHelper.itemCount(activity.adapter)) {
                    // E.g. 5 selected of 5 rows sets UnSelectAll, while 3 of 5 sets SelectAll.
                    activity.viewModel.setUiState(ExpandState.UnSelectAll(false))
                } else {
                    activity.viewModel.setUiState(ExpandState.SelectAll(false))
                }
            }
            5 -> {
                // The list is cast without a check, and a null value is passed on unchanged.
                @Suppress("UNCHECKED_CAST")
                (b as BatchPayActivity).adapter.submitList(value as List<BatchPayChapterBean>?)
            }
        }
    }
}
