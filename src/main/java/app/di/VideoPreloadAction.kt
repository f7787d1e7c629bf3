/*
 * Prepares one video ahead of playback. It enqueues the cover image on the app-wide Coil loader,
 * and for the play URL it starts the download manager and runs an ActionTask on a new background
 * thread.
 */
package app.di

import app.media.ActionTask
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.feature.theater.util.PreloadHelper
import kotlin.concurrent.thread

class VideoPreloadAction : Function1<VideoBean, Unit> {

    override fun invoke(bean: VideoBean) {
        val imageUrl = bean.chapterCover
        // A null or empty cover skips only the image request; the play URL is still handled below.
        if (!imageUrl.isNullOrEmpty()) {
            val builder = ImageRequest.Builder(AppGlobals.getApp())
            builder.data(imageUrl)
            val request = builder.build()
            SingletonImageLoader.get(AppGlobals.getApp()).enqueue(request)
        }

        val preloadUrl = bean.playUrl
        if (!preloadUrl.isNullOrEmpty()) {
            logWarn("preload url: $preloadUrl")
            PreloadHelper.PreloadUtils.initDownloadManager()
            // Starts a new thread on each call, and invoke returns without waiting for it.
            thread { ActionTask(preloadUrl, 0)() }
        }
    }
}
