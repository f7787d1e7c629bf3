/*
 * Keeps a danmaku drawing timer in step with the video's playback speed, and resumes the layout
 * once danmaku is prepared. Both callbacks act only while the layout is the current page. On each
 * timer tick at a speed other than 1, the layout stores the timer and moves it by the extra time
 * one frame gains or loses.
 */
package com.md.playlet.feature.theater.widget

import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logWarn
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.DanmakuTimer
import app.playback.TrackSelectionHelper
import app.support.AppUtils

class DanmakuSyncListener(private val layout: DanmakuVideoLayout) : DrawHandler.Callback {

    override fun updateTimer(timer: DanmakuTimer?) {
        timer ?: return
        if (!layout.isCurrentPage()) {
            return
        }
        layout.timeSyncer = timer

        val factor = TrackSelectionHelper.playbackSpeed
        // Extra milliseconds per frame. At speed 1.5, if the frame interval is 16 ms, (1.5 - 1) *
        // 16 gives 8. Below speed 1 the value is negative, so the timer moves back.
        val millis = ((factor - 1f) * AppUtils.getFrameIntervalMs()).toLong()
        if (factor == 1f) {
            return
        }

        val firstValue = timer.currMillisecond
        timer.update(firstValue + millis)
        // speedChanging is true on the first tick after a speed change. It is cleared on the next
        // tick at that same speed.
        if (layout.lastSpeed != factor) {
            layout.lastSpeed = factor
            logError("${layout.logName}, mills: ${millis}, speed: $factor")
            layout.speedChanging = true
        } else if (layout.speedChanging) {
            logWarn("${layout.logName}, mills: ${millis}, speed not change: $factor")
            layout.speedChanging = false
        }
    }

    override fun prepared() {
        if (layout.getDanmakuView() != null) {
            if (!layout.isCurrentPage()) {
                return
            }
            // Resume is posted, so it runs later on the view's thread, after this callback
            // returns.
            layout.post { layout.onLifecycleResume() }
        }
    }
}
