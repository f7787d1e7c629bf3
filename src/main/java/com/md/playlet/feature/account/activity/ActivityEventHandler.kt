package com.md.playlet.feature.account.activity

import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.viewmodel.BlockPuzzleViewModel

/**
 * Kind 0: bookmarks were added to the collection; every row is cleared. Kind 2: the puzzle check
 * failed; the dialog hears a failed result.
 */
class ActivityEventHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value != true) return
                val activity = target as BookmarkActivity
                activity.adapter.items.forEach { it.selectType = 0 }
                activity.adapter.notifyItemRangeChanged(0, AdapterHelper.itemCount(activity.adapter), "")
                activity.viewModel.clearSelection()
            }
            2 -> (target as BlockPuzzleViewModel).verifyResultData.value = false to ""
        }
    }
}
