package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.internal.cast.af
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

/**
 * Mode 0 marks all messages read, 1 sizes a status-bar spacer, 2 applies search results, and 3
 * locks portrait. Any other mode needs `target` to be a List.
 */
class AccountPageCallback(
    val target: Any,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val a = this.mode
        var b = this.target

        return when (a) {
            0 -> {
                val state = b as MessageListActivity
                // The button is disabled before the rows change. The rows are rebound from
                // position 0 with a payload, so read state refreshes without a full rebind.
                state.updateReadAllButton(false, true)
                val state2 = state.mAdapter
                for (mb in state2.items as List<MessageBean>) {
                    mb.markRead()
                }
                val state3 = state.mAdapter
                val adapter = state.mAdapter
                state3.notifyItemRangeChanged(0, af.d(adapter), "")
                Unit
            }
            1 -> {
                val state = b as SystemBarsEntity
                val layoutParams = arg as ConstraintLayout.LayoutParams
                // The view's height equals the status bar height, so it works as a spacer under
                // the bar.
                layoutParams.height = state.statusBarHeight
                Unit
            }
            2 -> {
                val fragment = b as SearchResultFragment
                val result = arg as DataResult<SearchVideoEntity>
                val a1 = result.success
                val b1 = result.items
                val b2 = result.canRetry
                if (a1) {
                    if (b2) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.submitList(b1)
                        }
                        // After a replace, the refresh state is finished and the list returns to
                        // position 0, so new results don't keep the previous scroll offset.
                        fragment.setNoMoreData(result.hasItems())
                        val recyclerView = fragment.refreshLayout
                        if (recyclerView != null) recyclerView.finishRefresh()
                        val binding = fragment.contentBinding as LayoutRecyclerViewBinding?
                        if (binding != null) {
                            val recyclerView2 = binding.recyclerView
                            if (recyclerView2 != null) recyclerView2.scrollToPosition(0)
                        }
                        val state = fragment.viewModel
                        val b5 = state.videoPage
                        val jumpKeyword = state.keywordLive.value
                        if (jumpKeyword != null) {
                            // a single direct-jump entry matching the keyword gets synced as a search record
                            val value = b5.value
                            val count = value?.items?.count { it.viewType == 2 }
                            val value2 = b5.value
                            val jumpVideo = value2?.items?.find { it.viewType == 2 }?.videoBean
                            // The series name must equal the keyword exactly, which is a
                            // case-sensitive match.
                            if (count == 1 && jumpKeyword == jumpVideo?.seriesName) {
                                // The `!!` cannot throw here: jumpKeyword is non-null, so equal
                                // names imply that jumpVideo is non-null.
                                val params = arrayOf("key_id" to jumpVideo!!.seriesId)
                                val data: Data = workDataOf(*params)
                                // The series id travels as "key_id" input data. WorkManager runs
                                // the request outside this callback and keeps it across process
                                // restarts.
                                val workRequest = OneTimeWorkRequest.Builder(SyncSearchRecordWorker::class.java).setInputData(data).build()
                                val manager = WorkManager.getInstance(AppGlobals.getApp())
                                manager.enqueue(workRequest)
                            }
                        }
                    } else if (b1 != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.addAll(b1)
                        }
                    }
                }
                // Like the message list, this runs whether or not success is set.
                if (b2) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        af.i(adapter, fragment.hostActivity, R.string.search_result_none, null, null, 60)
                    }
                }
                Unit
            }
            3 -> {
                val state = b as DetailVideoLayout
                val activity = state.activity
                // A detached layout has a null activity, so nothing is locked.
                if (activity != null) activity.lockPortrait()
                Unit
            }
            else -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
        }
    }
}
