/*
 * Background job that builds a new RiskReportRequest, looks up the AdProviders entry point from
 * the application and passes the request to that provider's reportDeviceInfo. It returns success
 * unconditionally, and any exception from the lookup or the report propagates out of doWork.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.md.playlet.core.common.AppGlobals
import app.entry.EntryPointLocator
import app.providers.AdProviders
import app.risk.RiskReportRequest

class SyncRiskControlInfoWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        val reportRequest = RiskReportRequest()

        val adProvider = EntryPointLocator.findEntryPoint(AppGlobals.getApp(), AdProviders::class.java)

        adProvider.adProvider.reportDeviceInfo(reportRequest)

        return Result.success()
    }
}
