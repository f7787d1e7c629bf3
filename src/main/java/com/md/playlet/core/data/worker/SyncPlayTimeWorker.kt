/*
 * Background job that reports a watch duration from its input data to the server and, after a
 * successful reply, writes 0 to the locally stored total play time. It returns failure, not retry,
 * when the user id check fails, when the reply is unsuccessful or when anything is thrown.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.api.VideoApi
import com.google.android.gms.measurement.internal.e1_2
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.data.manager.UserManager
import app.storage.MmkvStore

class SyncPlayTimeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val playTimeApi by lazy { ServiceLookupE().invoke() as VideoApi }

    override suspend fun doWork(): Result {

        // Ends before any network call when UserManager reports the user id as invalid.
        if (UserManager.isUserIdInvalid()) {
            return Result.failure()
        }

        try {

            // A missing key_position yields 0, which is still reported.
            val duration = inputData.getLong("key_position", 0)

            val requestBody = e1_2.a("watchDuration" to duration)

            val apiResponse = playTimeApi.reportWatchDuration(requestBody)

            return if (apiResponse.isSuccess()) {
                logInfo("PlayerStats, Sync play time success, clear local cache.")
                // Runs only after the server confirms, so a failed report leaves the stored total
                // as it was.
                MmkvStore.put(0, "key_play_total_time")
                Result.success()
            } else {
                Result.failure()
            }
        } catch (throwable: Throwable) {
            return Result.failure()
        }
    }
}
