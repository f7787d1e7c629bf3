/*
 * Runs as a WorkManager coroutine worker that uploads a single play-history entry, an id and a
 * playback position, for a logged-in user. Empty input or a logged-out user fails without a
 * network call, and a successful upload adds 3 to UserManager.loginTypes.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.model.UploadHistoryReq
import app.network.api.VideoApi
import com.md.playlet.core.data.manager.UserManager

class SyncPlayHistoryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    val serviceLazy = lazy { ServiceLookupD().invoke() as VideoApi }

    override suspend fun doWork(): Result {
        return runCatching {
            // Only fully empty input data gives an empty list; any other input builds one entry,
            // with missing keys defaulting to 0.
            val params = if (inputData == Data.EMPTY) {
                emptyList()
            } else {
                val id = inputData.getLong("key_id", 0)
                val position = inputData.getLong("key_position", 0)
                arrayListOf(UploadHistoryReq(id, position))
            }
            // Because runCatching is inline, these returns exit doWork directly instead of passing
            // through getOrElse.
            if (params.isEmpty()) return Result.failure()
            if (!UserManager.isLoggedIn()){
                return Result.failure()
            }
            val resp = serviceLazy.value.addPlayHistory(params)
            if (resp.isSuccess()) {
                UserManager.loginTypes.add(3)
                return Result.success()
            }
            Result.failure()
        }.getOrElse {
            Result.failure()
        }
    }
}
