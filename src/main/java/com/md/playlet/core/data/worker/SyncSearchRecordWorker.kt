/*
 * Background job that sends a series id from its input data through the search endpoint and maps
 * the reply to WorkManager success or failure. Any throwable, including network errors, becomes
 * failure rather than retry.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.api.VideoApi
import com.google.android.gms.measurement.internal.e1_2

class SyncSearchRecordWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val searchRecordApi by lazy { ServiceLookupF().invoke() as VideoApi }

    override suspend fun doWork(): Result {
        try {
            // A missing key_id defaults to 0 and is still sent.
            val videoId = inputData.getLong("key_id", 0)

            val requestBody = e1_2.a("seriesId" to videoId)

            val apiResponse = searchRecordApi.search(requestBody)

            return if (apiResponse.isSuccess()) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (throwable: Throwable) {
            return Result.failure()
        }
    }
}
