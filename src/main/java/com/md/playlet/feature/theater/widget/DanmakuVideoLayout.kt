/*
 * Keeps a danmaku overlay in step with video playback on top of the base video layout. Subclasses
 * supply the view through getDanmakuView. setDanmakuCacheKey loads comments for the matching
 * chapter and prepares the view, and player callbacks pause, resume and seek it. A seek that
 * arrives before the view is prepared, or while playback is stopped, is saved in pendingSeekPos
 * until playback starts.
 */
package com.md.playlet.feature.theater.widget

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.Player
import com.google.android.gms.internal.ads.nc2
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.ui.ext.dpToPx
import app.danmaku.DanmakuLoader
import master.flame.danmaku.danmaku.loader.IllegalDataException
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView
import app.danmaku.DanmakuCache
import app.playback.TrackSelectionHelper

open class DanmakuVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseVideoLayout(context, attrs, defStyleAttr) {

    /**
     * Turning this off hides a shown view at once. Turning it on only takes effect at the next
     * showDanmaku call.
     */
    var danmakuVisible = false
        set(value) {
            field = value
            if (!field && getDanmakuView()?.isShown() == true) {
                getDanmakuView()?.hide()
                logError("$logName, hide danmaku...")
            }
        }
    private var danmakuCacheKey: String? = null
    var timeSyncer: DanmakuTimer? = null
    var speedChanging = false
    private var danmakuState: Byte = 2
    var lastSpeed = 1f
    /**
     * Seek time still to be applied to the danmakus, or -1 when there is none. seekDanmaku writes
     * it and clears it after a seek succeeds.
     */
    var pendingSeekPos = -1L
    private val danmakuContext: DanmakuContext = DanmakuContext()
    /**
     * Lazy, so the name is fixed from the chapter name at first use.
     */
    private val playerNameLazy = lazy { "danmaku-${chapterBean?.chapterName ?: toString()}" }
    private val playerName: String by playerNameLazy
    val logName: String
        get() = "$playerName, pos: -> ${listPosition} <-"

    /**
     * Returns null here, which turns every danmaku call in this class into a no-op until a
     * subclass overrides it.
     */
    open fun getDanmakuView(): DanmakuView? {
        return null
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val danmakuView = getDanmakuView()
        if (isPlaying) {
            val pos = pendingSeekPos
            logVerbose("${logName}, onIsPlayingChanged, seekPos: $pos")
            // A saved seek is applied instead of a plain resume, so the overlay jumps to the saved
            // time once playback runs.
            if (pos >= 0) {
                showDanmaku()
                seekDanmaku(pos)
            } else if (danmakuView?.isPrepared() == true) {
                logInfo("${logName}, danmaku resumed")
                danmakuView.setAlpha(1f)
                danmakuView.resume()
            }
        } else {
            if (danmakuView?.isPrepared() == true) {
                logError("$logName, danmaku paused")
                danmakuView.pause()
            }
            if (!isCurrentPage()) {
                releaseDanmaku()
            }
        }
    }

    override fun onScaleChanged(alpha: Float, orientation: Int) {
        if (orientation == 1) {
            return
        }
        logVerbose("$logName, animateShowWidget, alpha: $alpha")
        // Orientation 2 at full alpha hides the overlay: alpha 1 gives 0, while alpha 0.5 is
        // passed through as 0.5.
        getDanmakuView()?.setAlpha(if (alpha == 1f && orientation == 2) 0f else alpha)
    }

    final override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Takes the later of a saved seek and the player position. Pending 15000 with position
            // 12000 gives 15000, and pending -1 gives the position.
            val currentPosition = pendingSeekPos.coerceAtLeast(currentPosition)
            logError("$logName, onSeekComplete time: $currentPosition, speed: ${TrackSelectionHelper.playbackSpeed}")
            // The overlay stays transparent until a later resume or showDanmaku sets its alpha
            // again.
            getDanmakuView()?.setAlpha(0f)
            seekDanmaku(currentPosition)
        }
    }

    fun setDanmakuCacheKey(pair: Pair<Long, String>) {
        val chapterBean = chapterBean
        // Ignores keys whose chapter id does not match the bound chapter, as well as empty keys,
        // and leaves the current overlay untouched.
        if (chapterBean == null || pair.first != chapterBean.chapterId) {
            logError("chapter id do not match")
            return
        }
        val danmakuCacheKey = pair.second
        logWarn("$logName, danmakuCacheKey: $danmakuCacheKey")
        if (danmakuCacheKey.isEmpty()) return
        this.danmakuCacheKey = danmakuCacheKey
        releaseDanmaku()
        logVerbose("$logName, start prepare danmaku")
        val danmakuView = getDanmakuView() ?: return
        logVerbose("$logName, createParser, key: $danmakuCacheKey")
        // Creates the shared DanmakuCache once with double-checked locking, then sets its
        // cacheSource to a new source carrying this key before the parser loads it.
        if (DanmakuCache.instance == null) {
            synchronized(DanmakuCache::class.java) {
                if (DanmakuCache.instance == null) {
                    DanmakuCache.instance = DanmakuCache()
                }
            }
        }
        val loader = DanmakuCache.instance
        if (loader != null) {
            try {
                val dataSource = nc2()
                dataSource.a = danmakuCacheKey
                loader.cacheSource = dataSource
            } catch (e: IllegalDataException) {
                logDebug("$logName${e.message}")
            }
        }
        val parser = DanmakuLoader()
        parser.load(loader?.cacheSource)
        danmakuView.prepare(parser, danmakuContext)
    }

    override fun setPlayerSpeed(speed: Float) {
        // Compared before super runs, so the check sees the speed in effect before this call. The
        // timer is resynced to the current position only when the speed really changes.
        val noChange = playbackSpeed == speed
        val changeSpeed = !noChange
        super.setPlayerSpeed(speed)
        logVerbose("$logName, setPlayerSpeed, changeSpeed: $changeSpeed, speed: $speed")
        if (noChange) return
        timeSyncer?.update(currentPosition)
    }

    fun releaseDanmaku() {
        logDebug("$logName, danmaku released")
        getDanmakuView()?.release()
    }

    fun showDanmaku() {
        getDanmakuView()?.setAlpha(if (danmakuVisible) 1f else 0f)
        if (!danmakuVisible) return
        val danmakuView = getDanmakuView()
        if (danmakuView != null && !danmakuView.isShown()) {
            getDanmakuView()?.show()
            logInfo("$logName, show danmaku...")
        }
    }

    private fun seekDanmaku(time: Long) {
        if (time < 0L) return
        val danmakuView = getDanmakuView()
        // Seeking needs both a prepared view and a playing player. Otherwise the time is saved,
        // and onIsPlayingChanged applies it when playback starts.
        if (danmakuView?.isPrepared() != true || player?.isPlaying != true) {
            logError("$logName, danmaku seek ignored, save time: $time")
            pendingSeekPos = time
            return
        }
        logInfo("$logName, danmaku seek success, time: $time")
        getDanmakuView()?.seekTo(time)
        pendingSeekPos = -1
    }

    /**
     * The danmakus are prepared: they are shown and follow the video from its position (a seek
     * while paused waits for playback, see seekDanmaku).
     */
    fun onLifecycleResume() {
        showDanmaku()
        seekDanmaku(currentPosition)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        val maxLinesPair = hashMapOf(1 to 5)
        val overlappingEnable = hashMapOf(1 to true, 5 to true)
        // Sets margins, stroke style and a slower scroll speed, caps map key 1 at five lines, and
        // turns on overlap prevention for keys 1 and 5.
        danmakuContext.setDanmakuMargin(5.dpToPx)
            // 2: stroke style, stroke width 3
            .setDanmakuStyle(2, 3f)
            .setScrollSpeedFactor(0.79f)
            .setMaximumLines(maxLinesPair)
            .preventOverlapping(overlappingEnable)
        getDanmakuView()?.setCallback(DanmakuSyncListener(this))
        getDanmakuView()?.enableDanmakuDrawingCache(false)
    }
}
