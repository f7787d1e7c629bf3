/*
 * schedule queues two unique periodic jobs: the hourly SyncLogsWorker, flagged with
 * isPeriodicSync, and the daily LogOptimizationWorker. syncNow queues a one-time SyncLogsWorker
 * under its own unique name, so it is independent of the periodic sync.
 */
package app.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.md.playlet.core.data.worker.LogOptimizationWorker
import com.md.playlet.core.data.worker.SyncLogsWorker
import java.util.concurrent.TimeUnit

/**
 * The log jobs: the upload of the stored request logs that the global config asks for
 * (SyncLogsWorker: at once when a config asking for them is applied, and hourly with
 * isPeriodicSync) and the pruning of old logs (LogOptimizationWorker, daily). Scheduling the
 * periodic jobs again keeps the ones already queued.
 */
object LogWorkScheduler {

    @JvmStatic
    fun schedule(context: Context) {
        val workManager = WorkManager.getInstance(context)
        val sync = PeriodicWorkRequest.Builder(SyncLogsWorker::class.java, 1, TimeUnit.HOURS)
            .setInputData(Data.Builder().putBoolean("isPeriodicSync", true).build())
            .build()
        // KEEP leaves an already queued sync_logs job untouched, so calling schedule again does
        // not restart its hour.
        workManager.enqueueUniquePeriodicWork("sync_logs", ExistingPeriodicWorkPolicy.KEEP, sync)
        val optimize = PeriodicWorkRequest.Builder(LogOptimizationWorker::class.java, 1, TimeUnit.DAYS)
            .build()
        workManager.enqueueUniquePeriodicWork("optimize_logs", ExistingPeriodicWorkPolicy.KEEP, optimize)
    }

    @JvmStatic
    fun syncNow(context: Context) {
        // KEEP drops this request while a sync_logs_now job is still pending or running. It
        // carries no input data, so isPeriodicSync is absent.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sync_logs_now", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(SyncLogsWorker::class.java).build()
        )
    }
}
