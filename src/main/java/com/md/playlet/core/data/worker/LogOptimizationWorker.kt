/*
 * Runs as a WorkManager coroutine worker that asks the shared config repository to optimize logs,
 * and turns any thrown error into a logged failure result.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.data.manager.GlobalConfigManager

class LogOptimizationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val repo = GlobalConfigManager.lazyConfig.value

            repo.optimizeLogs()

            Result.success()
        } catch (t: Throwable) {
            logDebug("LogOptimizationWorker, error: $t")
            Result.failure()
        }
    }
}
