/*
 * Runs one of four jobs on an untyped payload, chosen by the integer kind when the object is
 * invoked as a function. Kind 0 clears downloads that are under 100% and queues a download for the
 * given URL. Kind 1 requests the ad config, kind 2 builds an image disk cache, and any other kind
 * reads a type classifier. The payload's type must match the kind, or the casts throw.
 */
package app.media

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import com.md.playlet.Hilt_App
import com.md.playlet.MainActivity
import com.md.playlet.core.common.ext.logError
import com.md.playlet.feature.theater.util.PreloadHelper
import coil3.disk.DiskCache
import kotlin.reflect.KType
import okio.Path.Companion.toOkioPath
import app.playback.MediaCache

class ActionTask(
    val payload: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val url = payload as String

                // Drop downloads that have not finished before queuing the new request
                MediaCache.downloadManager?.currentDownloads?.forEach { download ->
                    if (download == null) return@forEach

                    // A download stays in the manager only once it reports 100% or more; anything
                    // lower is removed by its request id.
                    if (download.percentDownloaded < 100.0F) {
                        logError("Remove not completed, id: $${download.request.id}")
                        val id = download.request.id
                        // Removals lock on the MediaCache object.
                        synchronized(MediaCache) {
                            MediaCache.downloadManager?.removeDownload(id)
                        }
                    }
                }

                // The URL serves as both request id and content URI, so a repeated URL reuses the
                // same id.
                DownloadRequest.Builder(url, Uri.parse(url))
                    .setTimeRange(0, 4000000)
                    .build().also { downloadRequest ->
                        MediaCache.downloadManager?.apply {
                            // Removing the listener before adding it keeps it registered at most
                            // once across repeated runs.
                            removeListener(PreloadHelper.downloadListener)
                            addListener(PreloadHelper.downloadListener)
                            addDownload(downloadRequest)
                            resumeDownloads()
                        }
                    }

                return Unit
            }

            1 -> {
                (payload as MainActivity).viewModel.getAdConfig()
                return Unit
            }

            2 -> {
                val app = payload as Hilt_App

                return app.let {
                    // Caps the cache in the app's image_cache folder at 512 * 1024 * 1024 =
                    // 536,870,912 bytes.
                    DiskCache.Builder()
                        .directory(app.filesDir.resolve("image_cache").toOkioPath())
                        .maxSizePercent(0.0)
                        .maxSizeBytes(512 * 1024 * 1024L)
                        .build()
                }
            }

            else -> return ((payload as ArrayList<*>)[0] as KType).classifier
        }
    }
}
