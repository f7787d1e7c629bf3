/*
 * Runs one of four UI actions chosen by mode, casting target (and arg where used) to the type that
 * action expects, so one Function1 class serves several call sites. Mode 0 marks every message in
 * a MessageListActivity read. Mode 1 sizes a view to the status bar height. Mode 2 applies a
 * search DataResult to a SearchResultFragment and may enqueue a search record sync, and mode 3
 * locks the DetailVideoLayout's activity to portrait. Any other mode throws
 * UnsupportedOperationException, and a target or arg of the wrong type fails at its cast.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.worker.SyncSearchRecordWorker
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.fragment.SearchResultFragment
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import app.model.MessageBean
import ads.config.DataResult
import ads.config.SearchVideoEntity
import app.bean.SearchVideoBean
import ads.config.SystemBarsEntity

class AccountPageCallback(
    val target: Any,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val activity = target as MessageListActivity
                // MessageListUpdater uses the first argument for whether an unread item exists, so
                // false marks nothing as left unread while the list still counts as non-empty.
                activity.updateReadAllButton(false, true)
                for (message in activity.mAdapter.items as List<MessageBean>) {
                    message.markRead()
                }
                // The count from AdapterHelper covers every row, and the payload is the same one
                // that single-row updates in MessageItemClickHandler send.
                activity.mAdapter.notifyItemRangeChanged(0, AdapterHelper.itemCount(activity.mAdapter), "")
                Unit
            }
            1 -> {
                val systemBars = target as SystemBarsEntity
                val layoutParams = arg as ConstraintLayout.LayoutParams
                layoutParams.height = systemBars.statusBarHeight
                Unit
            }
            2 -> {
                val fragment = target as SearchResultFragment
                val result = arg as DataResult<SearchVideoEntity>
                val items = result.items
                // canRetry serves as the refresh flag: when it is true, a successful result
                // replaces the list, and when it is false the items are appended.
                val isRefresh = result.canRetry
                if (result.success) {
                    if (isRefresh) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.submitList(items)
                        }
                        fragment.setLoadMoreEnabled(result.hasItems())
                        val refreshLayout = fragment.refreshLayout
                        if (refreshLayout != null) refreshLayout.finishRefresh()
                        val binding = fragment.contentBinding as LayoutRecyclerViewBinding?
                        if (binding != null) {
                            val recyclerView = binding.recyclerView
                            if (recyclerView != null) recyclerView.scrollToPosition(0)
                        }
                        val viewModel = fragment.viewModel
                        val videoPage = viewModel.videoPage
                        val jumpKeyword = viewModel.keywordLive.value
                        if (jumpKeyword != null) {
                            // a single direct-jump entry matching the keyword gets synced as a search record
                            val count = videoPage.value?.items?.count { it.viewType == 2 }
                            val jumpVideo = videoPage.value?.items?.find { it.viewType == 2 }?.videoBean
                            // This reads the view model's current page, not result.items. For
                            // example, one viewType 2 item whose seriesName equals the keyword
                            // enqueues the worker, while two such items or a null page (count is
                            // then null) enqueue nothing. Because jumpKeyword is non-null, a name
                            // match also means jumpVideo is non-null for the !! below.
                            if (count == 1 && jumpKeyword == jumpVideo?.seriesName) {
                                val params = arrayOf("key_id" to jumpVideo!!.seriesId)
                                val data: Data = workDataOf(*params)
                                val workRequest = OneTimeWorkRequest.Builder(SyncSearchRecordWorker::class.java).setInputData(data).build()
                                val manager = WorkManager.getInstance(AppGlobals.getApp())
                                manager.enqueue(workRequest)
                            }
                        }
                    } else if (items != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.addAll(items)
                        }
                    }
                }
                // This runs for every refresh result, success or not, so the empty-state view is
                // set up after each replace attempt.
                if (isRefresh) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        AdapterHelper.setStateView(adapter, fragment.hostActivity, R.string.search_result_none, null, null, 60)
                    }
                }
                Unit
            }
            3 -> {
                val layout = target as DetailVideoLayout
                val activity = layout.activity
                if (activity != null) activity.lockPortrait()
                Unit
            }
            else -> throw UnsupportedOperationException("kind $mode: library-internal, not built here")
        }
    }
}
