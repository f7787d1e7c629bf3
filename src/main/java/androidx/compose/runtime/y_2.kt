/*
 * Holds several callback bodies behind one Function1, choosing by index a and casting receiver b_3
 * and the argument to that body's types. Indexes 0 and 1 always throw, and index 2 builds numbered
 * cache labels. The other indexes handle paged list results for disliked and purchased videos,
 * close a password flow, open a player settings sheet, and refresh a sign-in list.
 */
package androidx.compose.runtime

import cache.CacheKeyOwner
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.feature.account.R as AccountR
import com.md.playlet.feature.account.activity.DislikeListActivity
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.activity.VerifyEmailActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog
import com.md.playlet.feature.theater.fragment.WelfareFragment
import com.md.playlet.feature.wallet.R as WalletR
import com.md.playlet.feature.wallet.activity.MyPurchasedActivity
import kotlin.jvm.internal.Ref
import ads.config.DataResult
import stack.ActivityStack
import app.ui.feature.ExpandState

// Runs one of several lambda bodies, chosen by the index passed at construction

class y_2 (
    @JvmField val b_3: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Every body except 2 returns Unit; body 2 returns the label string, and bodies 0 and 1 throw
     * instead of returning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> run {
                throw UnsupportedOperationException("kind $a: library-internal, not built here")
            }
            1 -> run {
                throw UnsupportedOperationException("kind $a: library-internal, not built here")
            }
            2 -> run {
                val cnt = b_3 as Ref.IntRef
                val it = value as CacheKeyOwner
                "${cnt.element++}:${it.cacheKey}"
            }
            3 -> run {
                val activity = b_3 as DislikeListActivity
                val result = value as DataResult<*>
                val items = result.items as List<Nothing>?
                // A refresh replaces the list and resets the selection, a further page is appended
                if (result.success) {
                    // The canRetry flag picks replacing over appending; a result without success
                    // leaves the items as they are.
                    if (result.canRetry) {
                        activity.mAdapter.submitList(items)
                        // Load more stays enabled only while the result has items.
                        activity.setLoadMoreEnabled(result.hasItems())
                        val selectedItems = activity.viewModel.selectedItems
                        // The old selection map is emptied and a fresh empty map is published,
                        // then the edit state returns to IDLE.
                        selectedItems.value?.clear()
                        selectedItems.setValue(HashMap())
                        activity.viewModel.setEditState(ExpandState.IDLE())
                    } else {
                        // On an appended page, an UnSelectAll edit state becomes SelectAll(false)
                        // before the new items are added.
                        if (activity.viewModel.editStateData.value is ExpandState.UnSelectAll) {
                            activity.viewModel.setEditState(ExpandState.SelectAll(false))
                        }
                        items?.let { activity.mAdapter.addAll(it) }
                    }
                }
                // The empty-state view is set for any canRetry result, whether it succeeded or
                // not, with the no-video text and 60.
                if (result.canRetry) {
                    AdapterHelper.setStateView(activity.mAdapter, activity.activity, AccountR.string.none_video, null, null, 60)
                }
                Unit
            }
            4 -> run {
                val activity = b_3 as VerifyEmailActivity
                // The reset password screen is closed through the activity stack before this
                // activity goes back.
                ActivityStack.finishActivity(ResetPasswordActivity::class.java)
                activity.goBack()
                Unit
            }
            5 -> run {
                val activity = b_3 as PlayerActivity
                val dialog = PlayerSettingsDialog()
                // The dialog is stored on the activity first, and it opens at the pager's current
                // item.
                activity.settingsDialog = dialog
                dialog.startIndex = activity.contentBinding.viewPager.currentItem
                dialog.showSheet(activity.supportFragmentManager)
                Unit
            }
            6 -> run {
                val fragment = b_3 as WelfareFragment
                val records = value as List<Nothing>?
                fragment.signSectionHelper.update()
                fragment.signAdapter?.submitList(records)
                Unit
            }
            else -> run {
                val activity = b_3 as MyPurchasedActivity
                val result = value as DataResult<*>
                val items = result.items as List<Nothing>?
                if (result.success) {
                    if (result.canRetry) {
                        activity.adapter.submitList(items)
                        activity.setLoadMoreEnabled(result.hasItems())
                    } else {
                        items?.let { activity.adapter.addAll(it) }
                    }
                }
                if (result.canRetry) {
                    // This empty-state view also passes its own drawable and uses 56.
                    AdapterHelper.setStateView(activity.adapter, activity.activity, WalletR.string.none_purchased_video, WalletR.drawable.ic_none_purchased, null, 56)
                }
                Unit
            }
        }
    }
}
