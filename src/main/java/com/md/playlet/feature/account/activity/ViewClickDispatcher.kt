package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.wallet.R as WalletR
import com.md.playlet.feature.wallet.activity.BatchPayActivity

/**
 * Click listener; kind 0: delete the selected bookmarks; kind 2: BatchPayActivity's pay now.
 */
class ViewClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BookmarkActivity).viewModel.deleteItems()
            2 -> {
                // Batch pay now: the selected episodes go to the pay dialog as one type 3 purchase.
                val activity = target as BatchPayActivity
                val info = activity.viewModel.payInfo ?: return
                val selected = activity.viewModel.selectedItems.value?.values?.toList().orEmpty()
                if (selected.isEmpty()) return
                val price = selected.sumOf { it.price }
                Router.showPayChaptersDialog(
                    activity.supportFragmentManager, info.copy(
                        type = 3, price = price, totalPrice = price,
                        chapterIds = selected.map { it.chapterId },
                        batchPayDesc = WalletR.string.batch_purchase_chapter_desc.formatString(price, selected.size)
                    )
                )
            }
        }
    }
}
