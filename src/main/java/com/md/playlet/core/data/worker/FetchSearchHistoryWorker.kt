/*
 * A WorkManager job that caches the server's search history as JSON in MMKV. A failed response or
 * any exception ends it as failure, so WorkManager does not retry it.
 */
package com.md.playlet.core.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.api.VideoApi
import app.storage.MmkvStore
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.toJson2

/**
 * Fetches the search history and keeps it as JSON under key_search_history, where the search page
 * reads it before its own request returns.
 */
class FetchSearchHistoryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * The service is looked up during the first doWork, not when the worker is built.
     */
    val serviceLazy = lazy { ServiceLookupG().invoke() as VideoApi }

    override suspend fun doWork(): Result {
        return try {
            val response = serviceLazy.value.getSearchHistoryList()
            if (!response.isSuccess()) return Result.failure()
            MmkvStore.put(response.responseData.toJson2(), "key_search_history")
            Result.success()
        } catch (t: Throwable) {
            logDebug("FetchSearchHistoryWorker, error: $t")
            Result.failure()
        }
    }
}
