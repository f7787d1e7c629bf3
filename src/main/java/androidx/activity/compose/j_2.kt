/*
 * Picks a callback by a. Kind 0 yields null. Every other kind walks the download index of
 * MediaCache's download manager and removes each download that is not completed, logging its id.
 * If the manager or its index is null, the query short-circuits to Unit and nothing is removed.
 */
package androidx.activity.compose

import androidx.media3.exoplayer.offline.Download
import app.playback.MediaCache
import com.md.playlet.core.common.ext.logError

class j_2(@JvmField val a: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (a) {
            // The default of the composition local that holds the back dispatcher owner.
            0 -> return null
            else -> {
                // Remove every download that has not completed
                val downloads = MediaCache.downloadManager?.downloadIndex?.getDownloads(
                    Download.STATE_QUEUED,
                    Download.STATE_STOPPED,
                    Download.STATE_DOWNLOADING,
                    Download.STATE_COMPLETED,
                    Download.STATE_FAILED
                ) ?: return Unit

                // Completed downloads are part of the query only to be skipped here. moveToNext
                // advances the cursor and ends the loop once the rows run out.
                while (downloads.moveToNext()) {
                    val download = downloads.download
                    if (download.state != Download.STATE_COMPLETED) {
                        val id = download.request.id
                        // Removal happens while holding the MediaCache lock.
                        synchronized(MediaCache) {
                            // The manager is read again inside the lock. If it is null at that
                            // moment, removal is skipped but the id is still logged.
                            MediaCache.downloadManager?.removeDownload(id)
                        }
                        logError("Remove not completed, id: ${download.request.id}")
                    }
                }
                return Unit
            }
        }
    }
}
