/*
 * Handles a tap on a search result. It opens the theater player for the tapped series, then may
 * queue a background worker that records a search for that series id.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.worker.SyncSearchRecordWorker
import com.md.playlet.core.ui.util.Router
import ads.config.SearchVideoEntity

class SearchResultItemClickListener(private val fragment: SearchResultFragment) :
    BaseQuickAdapter.OnItemClickListener<SearchVideoEntity> {

    override fun onClick(adapter: BaseQuickAdapter<SearchVideoEntity, *>, view: View, position: Int) {
        val entity = adapter.getItem(position)
        // A null item, or an item without a videoBean, is ignored: nothing is opened or recorded.
        val videoBean = entity?.videoBean ?: return

        Router.openTheaterPlayerWithDefaults(
            fragment.hostActivity,
            videoBean.seriesId
        )

        val resultCount = adapter.items.count { it.viewType == 2 }
        // Example: one row of type 2 whose series name equals the current keyword gives false ||
        // false, so no worker is queued. Two such rows, or a different keyword, queue it.
        if (resultCount > 1 || fragment.viewModel.keywordLive.value != videoBean.seriesName) {
            val workRequest = OneTimeWorkRequest.Builder(SyncSearchRecordWorker::class.java)
                .setInputData(Data.Builder().put("key_id", videoBean.seriesId).build())
                .build()
            WorkManager.getInstance(AppGlobals.getApp()).enqueue(workRequest)
        }
    }
}
