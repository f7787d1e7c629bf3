/*
 * Prepares for theater playback. It queues cover images into the app's shared image loader,
 * creates the download manager over MediaCache's shared database and cache, and defines a download
 * listener that only writes log lines. initDownloadManager assigns MediaCache.downloadManager only
 * while it is null, so repeated calls keep the first instance. Covers load in the background;
 * callers do not wait for them.
 */
package com.md.playlet.feature.theater.util

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import app.bean.ChapterBean
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.model.bean.theater.VideoBean
import app.media.HttpDataSources
import app.playback.MediaCache
import java.util.concurrent.Executors

@Suppress("PropertyName", "MemberVisibilityCanBePrivate", "PrivatePropertyName")
object PreloadHelper {

    object PreloadUtils {
        @JvmStatic
        fun preloadCovers(
            videos: List<VideoBean>? = null,
            chapters: List<ChapterBean>? = null,
        ) {
            // Returns early only when both lists are null or empty.
            if (videos.isNullOrEmpty() && chapters.isNullOrEmpty()) return
            // A non-null video list takes precedence over the chapters, even when it is empty
            val covers = if (videos != null) {
                videos.mapNotNull { it.chapterCover }
            } else {
                // mapNotNull drops null covers; empty strings are skipped in the loop below.
                chapters?.mapNotNull { it.cover }
            }

            for (cover in covers.orEmpty()) {
                if (cover.isEmpty()) continue
                val request = ImageRequest.Builder(AppGlobals.getApp()).data(cover).build()
                // enqueue returns at once. Each non-empty cover becomes its own request, fetched
                // and cached by the shared loader in the background.
                SingletonImageLoader.get(AppGlobals.getApp()).enqueue(request)
            }
        }

        @JvmStatic
        @OptIn(UnstableApi::class)
        fun initDownloadManager() {
            val cache = MediaCache
            val application = AppGlobals.getApp()
            // Locking on MediaCache makes the null check and the assignment one step for every
            // caller of this method. Two threads calling at once therefore cannot build two
            // managers over the same cache and database.
            synchronized(cache) {
                if (MediaCache.downloadManager == null) {
                    // The manager reuses MediaCache's database provider and cache, fetches over
                    // the HTTP factory from HttpDataSources, and runs download work on a pool of
                    // six threads.
                    MediaCache.downloadManager = DownloadManager(
                        application,
                        cache.getDatabaseProvider(application),
                        cache.getCache(application),
                        HttpDataSources.createHttpFactory(application),
                        Executors.newFixedThreadPool(6)
                    )
                }
            }
        }

        @UnstableApi
        fun describeDownload(download: Download): String =
            "uriPath: ${download.request.uri.encodedPath}, percent: ${download.percentDownloaded}, downloaded: ${download.bytesDownloaded}"
    }

    @UnstableApi
    val downloadListener: DownloadManager.Listener = object : DownloadManager.Listener {
        override fun onWaitingForRequirementsChanged(
            downloadManager: DownloadManager,
            waitingForRequirements: Boolean,
        ) {
            logError("PreloadHelper, onWaitingForRequirementsChanged, waitingForRequirements: $waitingForRequirements")
        }

        override fun onInitialized(downloadManager: DownloadManager) {
            logWarn("-----------> onInitialized <-----------")
        }

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
            logError("onDownloadsPausedChanged, paused: $downloadsPaused")
        }

        override fun onIdle(downloadManager: DownloadManager) {
            logWarn("-----------> onIdle <-----------")
        }

        override fun onRequirementsStateChanged(
            downloadManager: DownloadManager,
            requirements: Requirements,
            notMetRequirements: Int,
        ) {
            logError(
                "PreloadHelper, onRequirementsStateChanged, " +
                        "requirements: ${requirements.requirements}, " +
                        "isIdleRequired: ${requirements.isIdleRequired}, " +
                        "isNetworkRequired: ${requirements.isNetworkRequired}, " +
                        "isChargingRequired: ${requirements.isChargingRequired}, " +
                        "isUnmeteredNetworkRequired: ${requirements.isUnmeteredNetworkRequired}, " +
                        "isStorageNotLowRequired: ${requirements.isStorageNotLowRequired}"
            )
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            logError("onDownloadRemoved, ${PreloadUtils.describeDownload(download)}")
        }

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            val msg = "onDownloadChanged, ${PreloadUtils.describeDownload(download)}"
            // A non-null finalException means the download ended in failure, so it is logged at
            // debug level with the exception; every other change is logged at verbose level.
            if (finalException != null) {
                logDebug("$msg, error: $finalException")
            } else {
                logVerbose(msg)
            }
        }
    }
}
