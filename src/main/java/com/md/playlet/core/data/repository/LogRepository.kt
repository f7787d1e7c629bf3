/*
 * Keeps the local log table bounded and ships its rows to a log server. optimizeLogs prunes first
 * by age and then by count. uploadLogs reads its filters from GlobalConfigManager.logSettings,
 * queries matching rows and hands them to uploadAndDelete in batches of 100, which reports each
 * batch and then removes it locally. updateGlobalConfig refreshes those settings from the server.
 * The DAO is looked up through EntryPointLocator on every call rather than held.
 */
package com.md.playlet.core.data.repository

import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.nullToEmpty
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.database.table.LogEntity
import config.SavedStateComponents
import app.database.LogDao
import app.entry.EntryPointLocator
import app.providers.AdProviders
import uploadlog.UploadLogBean

class LogRepository {
    companion object {
        fun getLogService(): LogDao {
            return EntryPointLocator.findEntryPoint(
                AppGlobals.getApp(),
                SavedStateComponents::class.java
            ).config
        }
    }

    /** Stores one log row; blocks, so call it off the main thread. */
    fun insert(log: LogEntity) {
        getLogService().insert(log)
    }

    suspend fun optimizeLogs() {
        //删除过期日志
        val currentTime = System.currentTimeMillis()
        // Whole seconds minus 30 days (2,592,000 s): a currentTime of 3,000,000,999 ms gives
        // 3,000,000 s, so expiredTime is 408,000.
        val expiredTime = (currentTime / 1000 * 1000) / 1000 - 3600 * 24 * 30
        val expiredLogCount = getLogService().deleteOlderThan(expiredTime)

        logVerbose("ExpiredTime: $expiredTime, ExpiredLogCount: $expiredLogCount")

        //删除最旧的日志
        val totalLogCount = getLogService().countAll()
        logVerbose("TotalLogCount: $totalLogCount")
        val maxLogCount = 1_0000
        if (totalLogCount <= maxLogCount) return
        // This is the excess over 10,000 rows: 10,250 rows give 250, which are fetched and deleted
        // in one call.
        val deleteNOldestLog = totalLogCount - maxLogCount
        val nOldestLogList = getLogService().queryLatest(deleteNOldestLog)
        getLogService().delete(nOldestLogList)
    }

    suspend fun updateGlobalConfig() {
        val globalResp =
            EntryPointLocator.findEntryPoint(
                AppGlobals.getApp(),
                AdProviders::class.java
            )
                .stateProvider.getSetting()

        val globalData = globalResp.responseData
        // The config is applied before it is cached, so a failure in applyGlobalConfig leaves the
        // previous cached copy; a time of -1 stores it without expiry.
        GlobalConfigManager.applyGlobalConfig(globalData)
        //保存全局配置到本地
        CacheDoubleUtils.getInstance().put("key_global_config", globalData, -1)
    }

    suspend fun uploadAndDelete(url: String, logEntityList: List<LogEntity>) {
        val uploadLogList = ArrayList<UploadLogBean>(logEntityList.size)
        logEntityList.forEach {
            uploadLogList.add(
                UploadLogBean(
                    userId = it.userId,
                    logId = it.logId,
                    type = it.type,
                    url = it.url,
                    method = it.method,
                    reqBody = it.reqBody,
                    reqHeader = it.reqHeader,
                    rspBody = it.rspBody,
                    rspHeader = it.rspHeader,
                    createTime = it.createTime,
                    deviceId = it.deviceId.nullToEmpty(),
                    duration = it.duration,
                    httpCode = it.httpCode,
                    level = it.level
                )
            )
        }

        EntryPointLocator.findEntryPoint(
            AppGlobals.getApp(),
            AdProviders::class.java
        )
            .configProvider
            .reportBatch(url, uploadLogList)

        // Deletion runs only after reportBatch returns, so a failing upload keeps the rows for a
        // later attempt.
        getLogService().delete(logEntityList)
    }

    suspend fun uploadLogs(): Int {
        val settings = GlobalConfigManager.logSettings
        logVerbose("Start upload logs..., settings: $settings")
        val logHost = settings?.logBaseUrl
        if (settings == null || logHost == null) {
            // Missing settings or a missing host is an error, whereas reporting switched off or
            // finding no matching rows returns 0.
            throw NullPointerException("LogSettings or logHost is null !")
        }
        if (!settings.openReport) return 0

        val userId = settings.userId
        val level = settings.level

        val startTime = settings.startTime
        // An endTime of 0 means there is no upper bound.
        val endTime = if (settings.endTime == 0L) {
            Long.MAX_VALUE
        } else {
            settings.endTime
        }
        // A count of 0 defaults to 100; other values are capped at 300.
        val count = if (settings.count == 0) {
            100
        } else {
            settings.count.coerceAtMost(3 * 100)
        }

        // Without a userId, the query filters by level and time only.
        val logList = if (userId != null) {
            getLogService().queryByUserLevelTime(userId, level, startTime, endTime, count)
        } else {
            getLogService().queryRecentByLevel(level, startTime, endTime, count)
        }
        if (logList.isEmpty()) {
            logVerbose("The client does not have logs that need to be synchronized")
            return 0
        }

        val path = "/api/log/v1/upload"
        // Joins host and path with exactly one slash, whether or not the host ends in one.
        val uploadUrl = if (logHost.endsWith("/")) {
            "$logHost${path.removePrefix("/")}"
        } else {
            "$logHost$path"
        }

        val logSize = logList.size
        val groupSize = 100
        // Ceiling division: 250 rows give 3 batches, [0,100), [100,200) and [200,250).
        val groupCount = if (logSize % groupSize == 0) {
            logSize / groupSize
        } else {
            (logSize / groupSize) + 1
        }
        for (index in 0 until groupCount) {
            val fromIndex = index * groupSize
            val toIndex = (fromIndex + groupSize).coerceAtMost(logSize)

            val uploadList = logList.subList(fromIndex, toIndex)
            logVerbose("UploadLogs, fromIndex: $fromIndex, toIndex: $toIndex, uploadSize: ${uploadList.size}")
            uploadAndDelete(uploadUrl, uploadList)
        }

        // Returns the batch count, not the row count; if a batch throws, the earlier batches are
        // already uploaded and deleted.
        return groupCount
    }
}
