/*
 * Runs as a WorkManager coroutine worker that reports one play. It sends the id from its input
 * data to the play-count endpoint and maps the response's success to the work result.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.api.VideoApi
import com.google.android.gms.measurement.internal.e1_2

class SyncPlayCountWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    val serviceLazy = lazy { ServiceLookupB().invoke() as VideoApi }

    override suspend fun doWork(): Result {
        return runCatching {
            // A missing key_id is sent as 0.
            val id = inputData.getLong("key_id", 0)
            val params = e1_2.a("chapterId" to id)
            val resp = serviceLazy.value.countPlayHistory(params)
            if (resp.isSuccess()) Result.success() else Result.failure()
        }.getOrElse {
            Result.failure()
        }
    }
}
