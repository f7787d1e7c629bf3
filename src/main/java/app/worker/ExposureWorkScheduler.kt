/*
 * Packs an ad's scene type and unit id, plus an optional second id, into WorkManager input data.
 * It then enqueues a one-time `SyncAdExposedWorker` to report the exposure.
 */
package app.worker

import android.annotation.SuppressLint
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.config.AdEntity
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.data.worker.SyncAdExposedWorker

/**
 * 广告曝光上报 —— 工作请求入队调度器。
 * 将曝光参数封装进 [Data] 并提交给 WorkManager 执行。
 */
object ExposureWorkScheduler {

    @JvmStatic
    @SuppressLint("RestrictedApi")
    fun enqueueExposure(entity: AdEntity?, secondaryId: Int?) {
        // A null entity is dropped silently and nothing is enqueued.
        if (entity == null) return

        val inputData = Data.Builder()
            .put("key_type", entity.sceneType)
            .put("key_id", entity.adUnitId)

        // `key_id2` is present only when `secondaryId` is non-null. Otherwise the key is absent
        // from the input data.
        secondaryId?.let { inputData.put("key_id2", it) }

        val workRequest = OneTimeWorkRequest.Builder(SyncAdExposedWorker::class.java)
            .setInputData(inputData.build())
            .build()

        // The request has no unique name, so each call adds a separate request and repeated
        // exposures are not merged.
        WorkManager.getInstance(AppGlobals.getApp()).enqueue(workRequest)
    }
}
