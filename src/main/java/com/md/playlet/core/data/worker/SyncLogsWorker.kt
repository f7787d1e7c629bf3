/*
 * Runs as a WorkManager coroutine worker that uploads pending logs through the shared config
 * repository and, on periodic runs, may also refresh the global config. The isPeriodicSync input
 * flag decides whether the refresh is considered, and any error from the upload ends in a logged
 * failure.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.data.manager.GlobalConfigManager

class SyncLogsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val isPeriodic = inputData.getBoolean("isPeriodicSync", false)
            val repo = GlobalConfigManager.lazyConfig.value
            val uploadCount = repo.uploadLogs()
            logVerbose("isPeriodicSyncLogs: $isPeriodic, SyncCount: $uploadCount")
            // The refresh happens only on periodic runs with at least 3 uploads, so a count of 2
            // skips it; runCatching keeps a refresh error from failing an upload that already
            // succeeded.
            if (isPeriodic && uploadCount >= 3) {
                runCatching {
                    repo.updateGlobalConfig()
                }
            }
            Result.success()
        } catch (t: Throwable) {
            logDebug("SyncLogsNowWorker, error: $t")
            Result.failure()
        }
    }
}
