package app.di

import app.media.ActionTask
import coil3.x_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.feature.theater.util.PreloadHelper
import kotlin.concurrent.thread

class VideoPreloadAction : Function1<VideoBean, Unit> {

    /**
     * The cover image and the video are handled independently. A missing or empty URL skips only
     * that step.
     */
    override fun invoke(bean: VideoBean) {
        val imageUrl = bean.chapterCover
        if (!imageUrl.isNullOrEmpty()) {
            val builder = coil3.request.e.a_2(AppGlobals.getApp())
            builder.c = imageUrl
            val request = builder.a()
            x_2.a(AppGlobals.getApp()).a(request)
        }

        val preloadUrl = bean.playUrl
        if (!preloadUrl.isNullOrEmpty()) {
            logWarn("preload url: $preloadUrl")
            // The download manager is initialised on the calling thread before the worker starts.
            // Every invocation starts a new thread.
            PreloadHelper.PreloadUtils.initDownloadManager()
            thread(block = ActionTask(preloadUrl, 0))
        }
    }
}
