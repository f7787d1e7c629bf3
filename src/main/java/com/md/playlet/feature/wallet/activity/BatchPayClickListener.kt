/*
 * Handles taps on batch-pay chapter rows: the tapped item's selectType is flipped, only that row
 * is rebound, and the view model is told to toggle the item.
 */
package com.md.playlet.feature.wallet.activity

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.adapter.BatchPayAdapter
import app.purchase.BatchPayChapterBean

class BatchPayClickListener(
    private val adapter: BatchPayAdapter,
    private val activity: BatchPayActivity
) :
    BaseQuickAdapter.OnItemClickListener<BatchPayChapterBean> {

    override fun onClick(
        quickAdapter: BaseQuickAdapter<BatchPayChapterBean, *>,
        view: View, position: Int
    ) {
        // Flips the low bit of selectType: 0 becomes 1, 1 becomes 0, 2 becomes 3.
        adapter.apply {
            // A null item from the adapter is ignored, so nothing changes.
            getItem(position)?.let { item ->
                item.selectType = item.selectType xor 1
                // The item is changed before this call, so the rebind sees the new selectType; the
                // payload marks it as a partial change to the row.
                notifyItemChanged(position, "")
                //选择
                activity.viewModel.toggleSelection(item)
            }
        }
    }

}
