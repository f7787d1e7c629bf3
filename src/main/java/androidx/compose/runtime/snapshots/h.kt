/*
 * Each branch casts b to its screen and value to that branch's state type, so a wrong pairing
 * fails the cast; kinds other than 1, 3 and 4 are ignored.
 */
package androidx.compose.runtime.snapshots

import app.purchase.BatchPayChapterBean
import app.ui.feature.ExpandState
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import ads.config.SeriesDanmakuState
import com.md.playlet.feature.wallet.R as WalletR
import com.md.playlet.feature.wallet.activity.BatchPayActivity

/**
 * App-owned observer; kind 1: the bookmark select state. The button shows the state's text; a
 * state that updates the selection selects every row (UnSelectAll) or clears every row
 * (SelectAll). Kind 3: the player's danmaku switch. Kind 4: BatchPayActivity's selection: the count and price line and pay now.
 */
class h(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (a) {
            1 -> {
                val activity = b as BookmarkActivity
                val state = value as ExpandState
                activity.contentBinding.selectAllText.setText(state.textResId)
                if (state.updateSelect) {
                    val adapter = activity.adapter
                    // UnSelectAll marks rows with selectType 1, any other state with 0.
                    val selectType = if (state is ExpandState.UnSelectAll) 1 else 0
                    adapter.items.forEach {
                        // Only rows whose type differs change and go to the view model.
                        if (it.selectType != selectType) {
                            it.selectType = selectType
                            activity.viewModel.updateSelection(it)
                        }
                    }
                    // Every row is redrawn with a non-null payload, so the adapter can bind it as
                    // a partial change rather than a full rebind.
                    adapter.notifyItemRangeChanged(0, AdapterHelper.itemCount(adapter), "")
                }
            }
            3 -> {
                // The danmaku switch of the series on screen changed: the detail keeps it and
                // every page redraws its danmaku button and layer.
                val activity = b as PlayerActivity
                val state = value as SeriesDanmakuState? ?: return
                val detail = activity.viewModel.detail.value
                // Only the series now in the player's detail is updated; a state for another
                // series, or no detail yet, is ignored.
                if (detail == null || detail.seriesId != state.seriesId) return
                detail.openBarrage = state.open
                // The "danmaku" payload marks the change so pages can rebind that part alone.
                activity.mAdapter.notifyItemRangeChanged(0, AdapterHelper.itemCount(activity.mAdapter), "danmaku")
            }
            4 -> {
                val activity = b as BatchPayActivity
                // Only BatchPayChapterBean values count; a null map gives an empty selection.
                val selected = (value as HashMap<*, *>?)?.values?.filterIsInstance<BatchPayChapterBean>().orEmpty()
                // E.g. chapters priced 3 and 5 show a count of 2 and a price of 8.
                val price = selected.sumOf { it.price }
                activity.contentBinding.tvSelectCount.text = if (selected.isEmpty()) {
                    WalletR.string.pay_select_default.getStringCompat()
                } else {
                    WalletR.string.pay_select_count.formatString(selected.size, price)
                }
                activity.contentBinding.tvPayNow.isEnabled = selected.isNotEmpty()
            }
        }
    }
}
