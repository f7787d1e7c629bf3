/*
 * Loads VIP info from the wallet service and saves it through the repository. A failed response
 * and any exception both return retry, so WorkManager runs the job again after its backoff.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.data.repository.WalletRepository

/**
 * Fetches the user's VIP info and stores it on the current user; asks for a retry when that fails.
 */
class FetchUserVipInfoWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * The repository is resolved lazily, on first use in doWork.
     */
    val repositoryLazy = lazy { ServiceLookupC().invoke() as WalletRepository }

    override suspend fun doWork(): Result {
        return try {
            val repository = repositoryLazy.value
            val vipInfo = repository.service.getVipInfo().takeIf { it.isSuccess() }?.responseData
                ?: return Result.retry()
            repository.saveUserVipInfo(vipInfo)
            Result.success()
        } catch (t: Throwable) {
            logDebug("FetchUserVipInfoWorker, error: $t")
            Result.retry()
        }
    }
}
