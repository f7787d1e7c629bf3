/*
 * Runs as a WorkManager coroutine worker that reports one ad exposure. It reads the ad position,
 * unit id and optional tag id from its input data and sends them in one request through the lazily
 * built API service.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ad.ReportAdExposureReq
import app.network.api.VideoApi

class SyncAdExposedWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    val serviceLazy = lazy { ServiceLookupA().invoke() as VideoApi }

    override suspend fun doWork(): Result {
        val type = inputData.getInt("key_type", 0)
        val id = inputData.getString("key_id")
        // A missing key_id2 becomes null rather than 0, so an absent tag is not sent as zero.
        val id2 = if (inputData.hasKeyWithValueOfType("key_id2", Int::class.javaObjectType)) {
            inputData.getInt("key_id2", 0)
        } else null
        val req = ReportAdExposureReq(
            adPosition = type,
            adUnitId = id,
            tagId = id2,
        )
        serviceLazy.value.reportAdShow(req)
        return Result.success()
    }
}
