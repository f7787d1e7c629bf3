/*
 * Reacts to an arriving value in one of three ways picked by kind, casting target to the screen
 * that kind expects, so a wrong pairing throws ClassCastException. Kinds 1 and 2 work through the
 * screen's view model and adapter. Kind 3 edits the player's episode rows in place and may move
 * the pager. Unknown kinds do nothing.
 */
package androidx.room.support

import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.viewmodel.BookmarkViewModel
import com.md.playlet.feature.theater.activity.PlayerActivity
import ads.config.PayResult

/**
 * App-owned callback. Kind 1: bookmarks were deleted; the selected rows leave the list and an
 * emptied list loads again. Kind 2: the reset-password puzzle passed; its image code asks for the
 * email code. Kind 3: episodes were bought while the player shows their series.
 */
class g_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as BookmarkActivity
                val selected = activity.viewModel.selectedItemsLive.value
                // The selection map's values are the rows to drop. A null selection removes
                // nothing, but the selection is still cleared.
                selected?.values?.forEach { activity.adapter.remove(it) }
                activity.viewModel.clearSelection()
                // Only a list left empty asks for page 1 again; a list with rows left keeps them
                // and sends no request.
                if (activity.adapter.items.isEmpty()) {
                    BookmarkViewModel.loadData(activity.viewModel, 1)
                }
            }
            2 -> {
                val activity = target as ResetPasswordActivity
                activity.viewModel.sendVerifyCode(value as String)
            }
            3 -> {
                // Episodes of the series on screen were bought: they are redrawn unlocked with
                // their play urls, and a single purchase plays the bought episode.
                val activity = target as PlayerActivity
                val result = value as PayResult? ?: return
                val detail = activity.viewModel.detail.value
                // A purchase arriving before the details load, or for another series, is ignored,
                // so the rows of a different series are never touched.
                if (detail == null || result.seriesId != detail.seriesId) return
                detail.totalPrice = result.newTotalPrice
                result.list?.forEach { bought ->
                    val index = activity.mAdapter.items.indexOfFirst { it.chapterId == bought.chapterId }
                    activity.mAdapter.getItem(index)?.apply {
                        resetPay()
                        playUrl = bought.playUrl
                        activity.mAdapter.notifyItemChanged(index, "pay")
                    }
                }
                if (result.chapterId != null) {
                    // Kept for the detail reload that follows a purchase in the episode list, which
                    // returns to viewModel.chapterId, as after a login.
                    activity.viewModel.chapterId = result.chapterId
                    activity.selectPage(result.payPosition)
                }
            }
        }
    }
}
