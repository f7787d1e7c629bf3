/*
 * Loads the report reasons and submits a report for the item described by targetId, source and
 * remark, exposing results through user-switched LiveData. Callers set targetId and source before
 * calling loadOptions or submit, because both read source at call time.
 */
package com.md.playlet.feature.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.bean.ReportBean
import app.bean.ReportReq
import app.network.api.VideoApi
import livedata.switchUserData
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.repository.FeatureCallExecutor
import com.md.playlet.core.data.worker.SyncRiskControlInfoWorker
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.viewmodel.BaseViewModel

class ReportViewModel(private val repository: FeatureCallExecutor) :
    BaseViewModel() {

    var targetId: Long = 0
    var source: Int = 0
    var remark: String? = null

    private val mutableOptions = MutableLiveData<List<ReportBean>>()
    val options = mutableOptions.switchUserData()

    private val mutableSubmitResult = MutableLiveData<Boolean>()
    val submitResult = mutableSubmitResult.switchUserData()

    fun loadOptions() {
        // The cast throws if repository.values is not a VideoApi, and options change only in the
        // success callback.
        request({
            (repository.values as VideoApi).getReportSetting(source)
        }, {
            mutableOptions.value = it
        })
    }

    fun submit(reportType: Int, content: String) {
        request({
            (repository.values as VideoApi).report(ReportReq(targetId, source, reportType, content))
        }, {
            showToast(R.string.action_success)
            // Only source 1 schedules a one-off SyncRiskControlInfoWorker after a successful
            // report, through the app-wide WorkManager.
            if (source == 1) {
                val request = OneTimeWorkRequestBuilder<SyncRiskControlInfoWorker>()
                    .build()
                WorkManager.getInstance(AppGlobals.getApp()).enqueue(request)
            }
            // Set only on success, so observers never get false from this method.
            mutableSubmitResult.value = true
        })
    }
}
