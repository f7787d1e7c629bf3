/*
 * Drives one video page from a Media3 Player: play button, buffering spinner, cover, a seek bar
 * refreshed every second, subtitles, a fullscreen button and a blurred backdrop. Subclasses supply
 * the player and every view through open properties that default to null, so each UI step is
 * skipped when its view is absent. Player events pass through onEvents, which drops repeats, into
 * onPlayStateChanged; onIsPlayingChanged queues WorkManager jobs for play count, history and watch
 * time and runs the playback timer. Touch goes through a GestureDetector, and seek bar drags end
 * in seekTo. Shared flags live in TrackSelectionHelper, PlaybackTiming and MmkvStore.
 */
package com.md.playlet.feature.theater.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import coil3.load
import coil3.request.transformations
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.appset.i
import com.google.android.gms.measurement.internal.f0_2
import com.google.android.gms.measurement.internal.h1_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.logWarn
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.worker.SyncPlayCountWorker
import com.md.playlet.core.data.worker.SyncPlayHistoryWorker
import com.md.playlet.core.data.worker.SyncPlayTimeWorker
import com.md.playlet.core.ui.ext.clickWithDelay
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.getRealScreenHeight
import com.md.playlet.core.ui.ext.getScreenHeight
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.isPortrait
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.makeBold
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.VideoPlayerBgBinding
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.core.ui.R as CoreR
import app.bean.ChapterBean
import ads.config.TimingMode
import app.model.UploadHistoryReq
import app.playback.PlaybackTiming
import app.playback.TrackSelectionHelper
import app.media.QualityUtils
import app.storage.MmkvStore
import blur.BlurTransformation
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 基础视频播放布局
 */
@SuppressLint("ClickableViewAccessibility")
@OptIn(UnstableApi::class)
open class BaseVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), Player.Listener, SeekBar.OnSeekBarChangeListener {

    /** 当前播放的位置（在播放列表中的索引） */
    var listPosition = 0
    /** 剧集ID */
    var seriesId: Long? = null
    /** 章节信息 */
    var chapterBean: ChapterBean? = null
    /** 播放回调 */
    var callback: PlayerCallback? = null
    /** 进度条轮询标志 */
    private var progressRunning = false
    /** 播放就绪（防抖） */
    var latestPlayWhenReady = false
    /** 播放状态（防抖） */
    var latestState = 0
    /** 控件隐藏标志 */
    @JvmField
    var widgetHidden = false
    /** 背景封面 */
    private var coverView: ImageView? = null
    /** 播放开始时间（用于统计播放时长） */
    private var playStartTime = 0L
    /** 待上报计数 */
    private var pendingCountReport = false
    /** 上次播放记录（用于记录播放进度） */
    private var lastHistory: UploadHistoryReq? = null
    /** 播放倍速，默认1.0 */
    var playbackSpeed: Float = 1.0F

    /**
     * Computed once on first use and only printed in log lines, so messages from different layouts
     * in the same list can be told apart.
     */
    private val objCode by lazy { hashCode() }

    /** 是否设置选择器 */
    var setupTrackSelector = true
    /** 当前视频尺寸 */
    var videoSize: VideoSize = VideoSize.UNKNOWN

    /**
     * 手势检测器（用于处理播放控制手势）
     * - 单击：横屏显示/隐藏控制栏，竖屏切换播放状态
     * - 双击：横屏切换播放状态
     * - 长按：倍速播放
     */
    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * Runs inside the constructor, after gestureDetector is set but before progressTicker,
     * hideTask and any subclass property are initialised, so an override of init must not rely on
     * them.
     */
    init {
        init(context)
    }

    /**
     * 进度条轮询任务（每秒更新一次进度）
     *
     * 作用：定时更新seekBar进度和时间显示
     */
    private val progressTicker: Runnable = Runnable {
        // Passing null makes updateProgress compute the percentage from the player's position and
        // duration instead of forcing a value.
        updateProgress(null)

        // 如果仍在轮询状态，继续下一次轮询（延迟1秒）
        if (progressRunning) {
            // Reposts itself only while progressRunning is true; stopProgressTicker clears the
            // flag and removes the pending post, so the loop ends even if a run is already queued.
            postDelayed(progressTicker, 1 * 1000L)
        }
    }

    /*
        获取当前播放器实例，子类必须重写此属性返回播放器实例
        控件获取播放器进行针对视图的操作
     */
    open val player: Player? get() = null

    /*
        获取播放器控件，子类必须重写此属性返回播放器控件
     */
    open val playerView: PlayerView? get() = null

    /*
        背景封面所在的根布局
     */
    open val rootLayout: ConstraintLayout? get() = null

    /*
        播放/暂停按钮
     */
    open val btnStart: ImageView? get() = null

    /*
        加载动画
     */
    open val bufferingView: View? get() = null

    /*
        封面
     */
    open val coverImage: View? get() = null

    /*
        字幕
     */
    open val subtitleView: SubtitleView? get() = null

    /*
        竖屏全屏
     */
    open val tvFullscreen: TextView? get() = null

    /*
        seekBar
     */
    open val seekBar: SeekBar? get() = null

    /*
        当前播放时间
     */
    open val tvCurrentTime: TextView? get() = null

    /*
        总时长
     */
    open val tvTotalTime: TextView? get() = null

    /*
        seek之后字体
     */
    open val tvProgressTime: TextView? get() = null

    /*
        倍速播放，非seek才会出现
     */
    open val llFastPlay: View? get() = null

    /*
        倍速播放动画
     */
    open val lottieFastSpeed: LottieAnimationView? get() = null

    /*
        获取播放位置（在播放列表中的位置）
     */
    open val pagePosition: Int get() = 0

    /*
        竖屏字幕地址
     */
    open val subtitleUrl: String? get() = null

    /*
        当前视图对应的播放器类型
    */
    open val playerType: Int get() = 0

    /*
        初始化、子类重写
        @context
     */
    open fun init(context: Context) {}

    /**
     * 播放状态变化的处理
     *
     * 根据播放状态更新控件显示、进度轮询，播放结束时按控时模式决定是否继续播放
     *
     * @param state 播放状态（STATE_ENDED/STATE_IDLE/STATE_READY/STATE_BUFFERING）
     * @param playWhenReady 是否满足播放条件
     */
    open fun onPlayStateChanged(state: Int, playWhenReady: Boolean) {
        // Read once and passed to updatePlayButton and the button visibility rules below; when it
        // is true the play/pause icon is dropped during playback and while buffering.
        val autoPlay = TrackSelectionHelper.isFirstPlay
        logInfo("hashCode: $objCode, position: $listPosition, onPlayStateChanged: $state, playWhenReady: $playWhenReady")

        // 根据播放状态更新UI和逻辑
        when (state) {
            // The bar is pinned to 100 first; the next item is requested only when playWhenReady
            // is still true, and then only if the active timing mode allows it.
            Player.STATE_ENDED -> {
                updateProgress(100)

                // 如果播放条件满足（视频正常播放完毕）
                if (playWhenReady) {
                    // 1. 获取播放key
                    val key = callback?.getPlayKey()

                    // 2. 确认是否可继续播放的回调
                    val block: (Boolean) -> Unit = { canPlay ->
                        if (canPlay) {
                            // Reached only when the timing mode's check below passes true.
                            callback?.playNext()
                        }
                    }

                    // 3. 根据不同控时模式处理
                    when (val timingMode = PlaybackTiming.timingMode) {
                        // 定时模式：检查剩余时间
                        is TimingMode.SpecifyTimeMode -> {
                            // Remaining timer value kept in MMKV; zero or negative means the time
                            // is used up, which resets the timing and stops the chain after this
                            // item.
                            val timeLeft = MmkvStore.getLong("key_player_timing")
                            val remaining = timeLeft > 0L
                            logVerbose("time left : $timeLeft, canPlay: $remaining")

                            // 如果剩余时间用完，重置定时任务
                            if (!remaining) {
                                PlaybackTiming.resetTiming()
                            }

                            block.invoke(remaining)
                        }

                        // 节目模式：检查播放的节目数量
                        is TimingMode.SpecifyProgramMode -> {
                            // 如果key为null，无法识别当前播放的节目，重置定时任务
                            if (key == null) {
                                // Without a key the finished item cannot be recorded, so the mode
                                // is cleared and playback does not continue.
                                PlaybackTiming.resetTiming()
                                block.invoke(false)
                            } else {
                                // 将当前节目key加入已播放集合
                                val newSet = PlaybackTiming.records
                                // The records live in PlaybackTiming and are shared by every
                                // layout; the check below allows at most one entry.
                                newSet.add(key)
                                logDebug("specify count: 1, play ended size: ${newSet.size}, data: $newSet")

                                // Example: after the first finished item size is 1, so the next
                                // one may start; once a second key has been added size reaches 2,
                                // the timing is reset and playback stops after this item.
                                val canPlay1 = newSet.size <= 1
                                // 如果播放节目数量超过限制，重置定时任务
                                if (!canPlay1) {
                                    PlaybackTiming.resetTiming()
                                }

                                block.invoke(canPlay1)
                            }
                        }

                        // 无定时模式：有key即可播放
                        TimingMode.NoneMode -> {
                            logVerbose("The user has not set the timing mode")
                            // With no timer set, continuing depends only on the callback supplying
                            // a non-null play key; timed mode above ignores the key.
                            block.invoke(key != null)
                        }
                    }
                }

                // 更新播放按钮状态
                updatePlayButton(autoPlay)
            }

            // 空闲状态：初始化或重置
            Player.STATE_IDLE -> {
                // Idle is the reset look: bar at 0, play button and cover shown, spinner hidden
                // and polling stopped.
                updateProgress(0)
                btnStart?.isVisible = true
                coverImage?.isVisible = true
                //重置的时候不显示loading
                bufferingView?.isVisible = false

                stopProgressTicker()
                updatePlayButton(autoPlay)
            }

            // 缓冲状态：显示缓冲动画
            Player.STATE_BUFFERING -> {
                // During buffering the play button stays visible only when isFirstPlay is false;
                // the ticker restarts 300 ms later so the bar keeps moving while buffering.
                btnStart?.isVisible = !autoPlay
                bufferingView?.isVisible = true

                // 启动进度条轮询
                stopProgressTicker()
                // Stopping first removes any queued tick, so only one ticker loop runs at a time.
                progressRunning = true
                postDelayed(progressTicker, 300)
            }

            // 就绪状态：视频准备完成
            Player.STATE_READY -> {
                // The callback hears about readiness before any visibility change for this
                // position.
                callback?.onPlayerReady(listPosition)

                // 隐藏封面
                coverImage?.isVisible = false

                // 如果满足播放条件，启动进度条轮询
                if (playWhenReady) {
                    // Polling runs only while the player wants to play; a ready but paused player
                    // keeps its bar still.
                    stopProgressTicker()
                    progressRunning = true
                    postDelayed(progressTicker, 300)
                } else {
                    stopProgressTicker()
                }
                // The spinner is removed once ready, whatever playWhenReady is.
                bufferingView?.visibility = GONE

                // 控制播放按钮显示/隐藏
                btnStart?.isVisible = !playWhenReady || !autoPlay

                // 更新播放按钮状态
                updatePlayButton(autoPlay)

                // Track selection is applied once per stretch of being the current page: the flag
                // is cleared after selectTrack and set again whenever this layout becomes ready
                // while another page is current, so coming back to it selects tracks anew.
                if (isCurrentPage()) {
                    if (setupTrackSelector) {
                        setupTrackSelector = false
                        logWarn("Tracks, hashCode: $objCode, reset current player, position: $listPosition")
                        TrackSelectionHelper.selectTrack(player, 0, 0)
                    }
                } else {
                    setupTrackSelector = true
                }
            }
        }

        // 如果不是空闲状态且播放器满足播放条件
        if (state != Player.STATE_IDLE && this.playWhenReady) {
            // 生成媒体ID（用于标识当前播放的视频）
            val mediaId = "${seriesId ?: 0L}_${chapterBean?.chapterId ?: 0L}"

            // 获取上次播放进度时间
            val time = TrackSelectionHelper.lastLoadTime
            // This block runs for any non-idle state when the player's own playWhenReady (not the
            // parameter) is true. mediaId joins seriesId and chapterId with an underscore, using 0
            // for nulls: series 12, chapter 34 gives 12_34; both null give 0_0.
            logWarn("hashCode: $objCode, position: $listPosition, mediaId: $mediaId, playerType: $playerType, state: $state, time: $time")

            // 恢复上次播放进度
            if (playerType == 2 && player?.isPlaying == true && TrackSelectionHelper.currentTag == mediaId && time > 0) {
                // Resume applies only to playerType 2, while actually playing, when the stored tag
                // equals this media and a saved time exists; lastLoadTime is cleared after the
                // seek so it happens once.
                logInfo("seekTo time: $time")
                seekTo(time, true)
                TrackSelectionHelper.lastLoadTime = 0L
            }

            // 切换到新的媒体时，节目模式下重置定时任务
            if (PlaybackTiming.timingMode is TimingMode.SpecifyProgramMode && TrackSelectionHelper.currentTag != mediaId) {
                // In program mode moving to a different media tag resets the timing before the tag
                // is overwritten below.
                PlaybackTiming.resetTiming()
            }

            // 更新当前媒体标签
            TrackSelectionHelper.currentTag = mediaId
        }
    }

    /**
     * Each attach restores the default look and arms pendingCountReport so the next start of
     * playback counts one play.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingCountReport = true
        btnStart?.isVisible = true
        tvFullscreen?.isVisible = false
        subtitleView?.isVisible = false
        bufferingView?.isVisible = false
        coverImage?.isVisible = true
        seekBar?.setOnSeekBarChangeListener(this)
        // The seek bar and play button report to this layout; the player listener is not added
        // here.
        btnStart?.setOnClickListener { togglePlayState() }
        // Resets scale and offset to identity without animation; it has no effect unless
        // isFirstPlay is set.
        scalePlayer(1F, 0F, false)

        // 固定字幕样式
        subtitleView?.apply {
            // Fixed caption look: white text, transparent backgrounds, black outline and the
            // bundled font. Turning off embedded styles and font sizes below keeps the stream from
            // overriding this and the sizes set in updateSubtitleLayout.
            setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.BLACK,
                    ResourcesCompat.getFont(context, R.font.misans)
                )
            )
            setApplyEmbeddedStyles(false)
            setApplyEmbeddedFontSizes(false)
        }
    }

    /**
     * 移除播放器事件监听并释放资源
     *
     * 作用：组件销毁时清理资源，避免内存泄漏
     */
    final override fun onDetachedFromWindow() {
        // Detach clears the debounce state, unsubscribes from the player and stops polling.
        super.onDetachedFromWindow()
        resetState()
        stopProgressTicker()
    }

    /**
     * The only entry to onPlayStateChanged. It fires just when the pair of playbackState and
     * playWhenReady differs from the last one seen, so events that change neither cause no UI
     * work. Since resetState sets latestState to 0, which no Player state uses, the first event
     * after a reset always passes.
     */
    final override fun onEvents(player: Player, events: Player.Events) {
        val state = player.playbackState
        val playWhenReady = player.playWhenReady
        if (latestState == state && latestPlayWhenReady == playWhenReady) return
        latestState = state
        latestPlayWhenReady = playWhenReady
        onPlayStateChanged(state, playWhenReady)
    }

    /**
     * 播放状态变化：上报播放次数、播放记录和播放时长，管理定时倒计时
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        logDebug("hashCode: $objCode, onIsPlayingChanged, isPlaying: $isPlaying, position: $listPosition")
        if (isPlaying) {
            // 每次附加到窗口后首次播放时上报播放次数
            if (pendingCountReport) {
                // Cleared before enqueueing, so only the first start of playback after each attach
                // reports a play count; if chapterBean is null then, nothing is reported for that
                // attach.
                pendingCountReport = false
                chapterBean?.let { bean ->
                    val chapterId = bean.chapterId
                    logDebug("Report count, chaId: $chapterId")
                    val request = OneTimeWorkRequestBuilder<SyncPlayCountWorker>()
                        .setInputData(workDataOf("key_id" to chapterId))
                        .build()
                    WorkManager.getInstance(AppGlobals.getApp()).enqueue(request)
                }
            }
            val playerView = playerView
            // A landscape screen that starts playing in ZOOM mode switches to FIT 300 ms later;
            // the delayed lambda reads playerView again at that time.
            if (playerView != null && playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM && context.isLandscape()) {
                postDelayed({ this.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT }, 300L)
            }
        }
        // The screen stays awake exactly while playing.
        keepScreenOn = isPlaying

        // 上报播放记录（与上次记录相差不超过2秒时忽略）
        if (!UserManager.isUserIdInvalid()) {
            chapterBean?.let { bean ->
                val chapterId = bean.chapterId
                val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                val last = lastHistory
                if (last != null && last.chapterId == chapterId && abs(last.playProgress - seconds) <= 2L) {
                    logVerbose("Report history, ignored, chaId: $chapterId, pos: $listPosition, seconds: $seconds")
                } else {
                    lastHistory = UploadHistoryReq(chapterId, seconds)
                    logDebug("Report history, chaId: $chapterId, pos: $listPosition, seconds: $seconds")
                    val request = OneTimeWorkRequestBuilder<SyncPlayHistoryWorker>()
                        .setInputData(workDataOf("key_id" to chapterId, "key_position" to seconds))
                        .build()
                    WorkManager.getInstance(AppGlobals.getApp()).enqueue(request)
                }
            }
        }

        // 统计并上报播放时长
        if (!UserManager.isUserIdInvalid()) {
            chapterBean?.let { bean ->
                val id = bean.chapterId
                if (isPlaying) {
                    val now = System.currentTimeMillis()
                    // Start time truncated to whole seconds: 12,345 ms is stored as 12,000.
                    playStartTime = (now / 1000) * 1000 // 舍去毫秒，只保留秒
                } else if (playStartTime > 0L) {
                    val now = System.currentTimeMillis()
                    // Example: start stored as 12,000, pause at 19,800 ms becomes 19,000, giving
                    // 7,000 ms. playStartTime is zeroed so a second pause without a new start adds
                    // nothing.
                    val duration = (now / 1000) * 1000 - playStartTime // 本次播放时长（毫秒）
                    playStartTime = 0L

                    // 累计时长保存到本地存储
                    val totalTime = MmkvStore.getLong("key_play_total_time") + duration
                    // Every stretch, even one under 5 seconds, is added to the stored total before
                    // the threshold check.
                    MmkvStore.putLong(totalTime, "key_play_total_time")

                    // 时长太短，不上报
                    if (duration < 1000 * 5) {
                        logVerbose("Report time, ignored, total: $totalTime, duration: $duration")
                    } else {
                        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalTime) // 转秒
                        logDebug("Report time, chaId: $id, duration: $duration, total: $totalTime, seconds: $totalSeconds")

                        // 构建并提交后台任务到 WorkManager
                        val request = OneTimeWorkRequestBuilder<SyncPlayTimeWorker>()
                            .setInputData(workDataOf("key_position" to totalSeconds))
                            .build()
                        WorkManager.getInstance(AppGlobals.getApp()).enqueue(request)
                    }
                }
            }
        }

        // 定时模式下管理倒计时
        if (isPlaying) {
            // While playing, PlaybackTiming.playerLayout is built from this layout; it is set back
            // to null on pause.
            PlaybackTiming.playerLayout = k7_2(this)
            // In timed mode each start cancels any running timer and starts a new one from the
            // remaining time in MMKV with a 1000 ms step; pausing cancels it.
            if (PlaybackTiming.timingMode is TimingMode.SpecifyTimeMode) {
                val timeLeft = MmkvStore.getLong("key_player_timing")
                PlaybackTiming.timer?.cancel()
                val timer = PlaybackTiming.PlaybackTimer(timeLeft, 1000L)
                PlaybackTiming.timer = timer
                timer.start()
            }
        } else {
            PlaybackTiming.timer?.cancel()
            PlaybackTiming.playerLayout = null
        }

        // 页面已暂停时不允许继续播放
        if (isPlaying) {
            // A page paused by its host can still see playback start; types 1 and 2 each check
            // their own paused flag and pause again at once. Other types are never blocked.
            val pagePaused = when (playerType) {
                1 -> TrackSelectionHelper.episodePagePaused
                2 -> TrackSelectionHelper.feedPagePaused
                else -> false
            }
            if (pagePaused) {
                logWarn("playerType: $playerType, want play but page paused, so pause video")
                pausePlayer()
            }
        }
    }

    /**
     * Both are empty and final: state changes reach subclasses only through onEvents, which merges
     * them.
     */
    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    final override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * 播放错误回调：记录错误日志
     */
    final override fun onPlayerError(error: PlaybackException) {
        // Errors are only logged; recovery happens when the user taps play while idle in
        // togglePlayState.
        logError("hashCode: $objCode, onPlayerError, code: ${error.errorCode}, msg: ${error.message}")
    }

    /**
     * 进度条拖动回调
     *
     * 作用：更新进度条和时间显示（拖动时）
     */
    final override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the text. The bar is treated as 0 to 100: progress 25 of a
        // 120,000 ms video gives 30,000 ms. With isFirstPlay the large preview is shown, otherwise
        // the small time labels.
        if (fromUser) {
            val to = progress * duration / 100L
            if (TrackSelectionHelper.isFirstPlay) {
                showProgressPreview(to)
            } else {
                updateTimeText(to)
            }
        }
    }

    /**
     * seek操作开始触摸回调
     *
     * 作用：用户开始拖动进度条时，切换到拖动状态
     * 变更：更换thumb和progress图片
     */
    final override fun onStartTrackingTouch(seekBar: SeekBar) {
        // 停止进度条轮询
        stopProgressTicker()

        // 取消自动隐藏控制栏
        scheduleWidgetHide(false)

        // 显示进度提示
        if (TrackSelectionHelper.isFirstPlay) {
            // Polling was stopped and auto-hide cancelled above so neither moves the bar or hides
            // controls mid-drag; the preview fades in only with isFirstPlay.
            tvProgressTime?.animate()?.alpha(1F)?.start()
        }

        // 切换进度条样式
        seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.shape_video_seek_thumb)
        // Drag-time thumb and progress drawables; onStopTrackingTouch swaps them back.
        seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, R.drawable.shape_video_seek_progress)

        // 通知回调：隐藏其他控件
        callback?.onControlsVisibilityChanged(listPosition, false)

        // Tells subclasses, with action 2, that other controls should fade out during the drag.
        onScaleChanged(0F, 2)
    }

    /**
     * seek操作停止触摸回调
     *
     * 作用：用户停止拖动进度条时，执行实际的seek操作
     * 变更：恢复进度条样式，更新播放位置
     */
    final override fun onStopTrackingTouch(seekBar: SeekBar) {
        val landspace = context.isLandscape()
        // Auto-hide is rearmed only in landscape or for playerType 1.
        if (landspace || playerType == 1) {
            scheduleWidgetHide(true)
        }

        // 计算目标播放位置
        val to = seekBar.progress.toLong() * duration / 100

        // 执行seek操作
        seekTo(to, !playWhenReady)

        // 隐藏进度提示
        if (TrackSelectionHelper.isFirstPlay) {
            // The seek just made passes !playWhenReady as ready, so a paused player starts playing
            // after the drag; the preview fades out again.
            tvProgressTime?.animate()?.alpha(0F)?.start()
        }

        // 恢复进度条样式
        val progressRes = if (TrackSelectionHelper.isFirstPlay) R.drawable.shape_video_progress else R.drawable.shape_video_seek_progress
        // Normal thumb comes back; the progress drawable depends on isFirstPlay, so without it the
        // seek-style bar stays.
        seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.shape_video_thumb)
        seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, progressRes)

        // 通知回调：恢复其他控件
        callback?.onControlsVisibilityChanged(listPosition, true)

        // Action 2 with alpha 1 lets subclasses bring the other controls back.
        onScaleChanged(1F, 2)
    }

    /**
     * 触摸事件回调
     *
     * 作用：处理播放器的触摸事件（单击、双击、长按等）
     *
     * 使用场景：
     * - 显示/隐藏控制栏
     * - 倍数播放
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first and its result is returned; since onDown returns
        // true the view keeps receiving the rest of the gesture.
        val result = gestureDetector.onTouchEvent(event)
        // Lifting or cancelling any touch ends a long-press 2x: playerType 1 returns to the user's
        // saved speed in TrackSelectionHelper, every other type to 1x.
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 恢复正常播放速度
                var playbackSpeed = 1F

                if (playerType == 1) {
                    // 恢复用户设置的播放倍速
                    playbackSpeed = TrackSelectionHelper.playbackSpeed
                }

                setPlayerSpeed(playbackSpeed)

                // 隐藏快进播放标识
                toggleFastSpeedOverlay(false)
            }
        }
        return result
    }

    /**
     * 视频尺寸变化：更新全屏按钮、字幕布局，必要时自动降级清晰度
     */
    final override fun onVideoSizeChanged(size: VideoSize) {
        // Stored first because updateFullscreenButton, updateSubtitleLayout and scalePlayer all
        // read videoSize.
        this.videoSize = size
        updateFullscreenButton()
        val width = videoSize.width
        val height = videoSize.height
        // Auto downgrade runs at most once across all layouts, because autoDowngraded is shared
        // and set before switching. It needs a real size, the current page and a last chosen
        // format. The chosen format and the decoded size are both mapped through pickQuality; only
        // when the decoded one ranks lower is that size selected and a toast with its width shown.
        if (width > 0 && height > 0 && isCurrentPage() && !TrackSelectionHelper.autoDowngraded) {
            val format = TrackSelectionHelper.lastFormat
            if (format != null) {
                val selected = QualityUtils.pickQuality(format.width, format.height)
                if (selected != null) {
                    val adaptive = QualityUtils.pickQuality(width, height)
                    if (adaptive != null) {
                        logVerbose("Tracks, hashCode: $objCode, position: $listPosition, type: $playerType, selected: $selected, adaptive: $adaptive")
                        if (adaptive < selected) {
                            logWarn("Tracks, hashCode: $objCode, position: $listPosition, type: $playerType, auto use adaptive: $adaptive")
                            TrackSelectionHelper.autoDowngraded = true
                            TrackSelectionHelper.selectTrack(player, width, height)
                            if (!TrackSelectionHelper.episodePagePaused || !TrackSelectionHelper.feedPagePaused) {
                                showToast(R.string.player_quality_downgrade.formatString(adaptive.width))
                            }
                        }
                    }
                }
            }
        }
        // Subtitles are re-laid out on every size change, using the current orientation.
        updateSubtitleLayout(context.isPortrait())
    }

    /**
     * 单击手势（暴露的分发机制，供子类扩展）
     */
    open fun handleSingleClick() {
        // Landscape taps show or hide the controls; portrait taps play or pause.
        logDebug("hashCode: $objCode, onSingleClick")
        if (context.isLandscape()) {
            toggleWidget()
        } else {
            togglePlayState()
        }
    }

    /**
     * 双击手势
     */
    fun handleDoubleClick() {
        // Double taps act only in landscape; in portrait they do nothing.
        logWarn("hashCode: $objCode, onDoubleClick")
        // 横屏：切换播放状态
        if (context.isLandscape()) {
            togglePlayState()
        }
    }

    /**
     * 长按手势
     */
    fun handleLongPress() {
        // Long press takes effect only when READY: it starts playback if paused, then sets 2x and
        // shows the overlay; releasing the finger in onTouchEvent undoes both.
        logDebug("hashCode: $objCode, onLongPressed ")
        // 长按：倍数播放（2倍速）
        if (playerState == Player.STATE_READY) {
            // 确保播放
            if (!playWhenReady) {
                startPlayback()
            }
            setPlayerSpeed(2F)
            toggleFastSpeedOverlay(true)
        }
    }

    /**
     * 切换倍速覆盖层显示
     * 子类可重写此方法添加动画效果
     */
    open fun toggleFastSpeedOverlay(isShareableOverlay: Boolean) {
        // Passes 1 - alpha to onScaleChanged with action 1, so other controls fade out while the
        // overlay fades in, and back again.
        val alpha = if (isShareableOverlay) 1F else 0F
        llFastPlay?.animate()?.alpha(alpha)?.start()
        if (isShareableOverlay) {
            lottieFastSpeed?.playAnimation()
        } else {
            lottieFastSpeed?.cancelAnimation()
        }
        onScaleChanged(1 - alpha, 1)
    }

    /**
     * 其他控件透明度变化
     * 子类可重写此方法处理控件显示/隐藏
     */
    open fun onScaleChanged(alpha: Float, action: Int) {}

    /**
     * 缩放播放器画面，横向视频缩放时上移画面
     */
    fun scalePlayer(ratio: Float, progress: Float, animate: Boolean) {
        // Nothing happens unless isFirstPlay. A shrink request is also dropped while still
        // buffering at position 0.
        if (!TrackSelectionHelper.isFirstPlay) return
        if (ratio < 1F && currentPosition <= 0L && playerState == Player.STATE_BUFFERING) {
            logWarn("hashCode: $objCode, pos: $listPosition, scale action is ignored, cause video is not ready")
            return
        }
        var scale = ratio
        // Only a ratio of exactly 1 counts as restored; subclasses get alpha 1 or 0 with action 3
        // and the callback gets the matching visibility.
        val restored = ratio == 1F
        onScaleChanged(if (restored) 1F else 0F, 3)
        callback?.onControlsVisibilityChanged(listPosition, restored)

        val width = videoSize.width
        val height = videoSize.height.toFloat()
        // videoRatio is height over width with width at least 1, so an unknown size gives 0 and
        // takes the non-landscape branch. Example: 1920x1080 gives 0.5625, and on a 1080 px wide
        // screen realHeight is 607.5.
        val videoRatio = height / width.coerceAtLeast(1)
        val realHeight = getScreenWidth() * videoRatio
        logVerbose("ScalePlayer, ratio: $ratio, progress: $progress, width: $width, height: $height, realHeight: $realHeight, videoRatio: $videoRatio")

        val statusBarHeight = f0_2.b().systemBarsInsets.value?.statusBarHeight.unboxIntOrZero().toFloat()
        playerView?.let {
            it.pivotX = it.width / 2F
            // Scaling pivots at the horizontal centre, 5 dp below the status bar height.
            it.pivotY = 5.dpToPx() + statusBarHeight
        }

        // Videos with a ratio up to 0.75 are not scaled but moved up toward the status bar.
        // Example: screen height 2340, realHeight 607.5, status bar 80 gives dy = -((2340 - 607.5)
        // / 2 - 80) = -786.25. Taller videos keep dy 0 and use ratio as the scale.
        val landscapeVideo = videoRatio > 0F && videoRatio <= 0.75F
        var dy: Float
        if (landscapeVideo) {
            dy = if (restored) 0F else ((getScreenHeight() - realHeight * 1F) / 2F - statusBarHeight) * -1F
            scale = 1F
        } else {
            dy = 0F
        }

        // Animated moves take 150 ms; non-animated ones follow the drag progress below.
        if (animate) {
            logDebug("ScalePlayer, scale: $scale, dy: $dy")
            playerView?.animate()?.setDuration(150L)?.scaleX(scale)?.scaleY(scale)?.translationY(dy)
        } else {
            if (landscapeVideo) {
                // The shift scales with progress: progress 0.4 applies 60 % of dy, e.g. -471.75;
                // progress 1 leaves the picture in place.
                dy = if (!restored) (1 - progress) * dy else 0F
            }
            logWarn("ScalePlayer, scale: $scale, dy: $dy")
            playerView?.apply {
                scaleX = scale
                scaleY = scale
                translationY = dy
            }
        }
    }

    /**
     * 显示评论弹窗
     */
    fun showCommentDialog(content: Int?) {
        // Needs an AppCompatActivity and a chapter id, otherwise nothing is shown; a null content
        // is passed as 0.
        val activity: androidx.fragment.app.FragmentActivity = activity ?: return
        val fm = activity.supportFragmentManager
        val chapterId = chapterBean?.chapterId
        val type = playerType
        if (chapterId != null) {
            val dialog = CommentListDialog()
            dialog.arguments = bundleOf(
                "key_id" to chapterId,
                "key_type" to type,
                "key_content" to content.unboxIntOrZero()
            )
            dialog.showSheet(fm)
        }
    }

    fun updateTimeText(to: Long) {
        // The shown position is capped at duration so a drag past the end never prints more than
        // the total.
        val position = to.coerceAtMost(duration)
        tvCurrentTime?.text = h1_2.b(position)
        tvTotalTime?.text = h1_2.b(duration)
    }

    /**
     * 更新缓冲进度、播放进度和时间
     */
    fun updateProgress(percent: Int?) {
        // Example: 30,000 ms of 120,000 ms gives 25. The player's buffered percentage goes to the
        // secondary progress.
        val progress = percent ?: (currentPosition * 100F / duration).toInt()
        val buffered = player?.bufferedPercentage.unboxIntOrZero()
        seekBar?.progress = progress
        seekBar?.secondaryProgress = buffered

        // Time labels refresh here only in landscape; in portrait only the bar moves.
        if (context.isLandscape()) {
            updateTimeText(currentPosition)
        }
    }

    /**
     * 更新播放/暂停按钮图标
     *
     * 根据当前播放状态控制按钮图标，自动播放时不显示图标
     */
    fun updatePlayButton(autoPlay: Boolean) {
        // Playing shows the pause icon and stopped shows play; with isFirstPlay the pause icon is
        // dropped, and so is the play icon while buffering, resource 0 leaving the button blank.
        val isPlaying = player?.isPlaying == true
        val btnRes = if (isPlaying) {
            if (autoPlay) 0 else R.drawable.ic_video_pause
        } else {
            if (autoPlay && playerState == Player.STATE_BUFFERING) 0 else R.drawable.ic_video_play
        }

        btnStart?.setImageResource(btnRes)
    }

    /**
     * 暂停播放器
     */
    fun pausePlayer() {
        player?.pause()
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        player?.play()
    }

    /**
     * 停止进度条轮询
     *
     * 作用：暂停或停止时调用，停止更新进度条和时间显示
     */
    fun stopProgressTicker() {
        // Clearing the flag and removing the post together end the loop whether a tick is queued
        // or running.
        progressRunning = false
        removeCallbacks(progressTicker)
    }

    /**
     * Live reads from the player; the unbox helpers supply the value used when player is null.
     */
    val currentPosition: Long
        get() = player?.currentPosition.unboxLongOrZero()

    val playerState: Int
        get() = player?.playbackState.unboxIntOrZero()

    val playWhenReady: Boolean
        get() = player?.playWhenReady == true

    val duration: Long
        get() = player?.duration.unboxLongOrZero()

    /**
     * 设置播放倍速
     */
    open fun setPlayerSpeed(speed: Float) {
        // The stored value tracks whatever speed was last set, including the temporary 2x of a
        // long press.
        playbackSpeed = speed
        player?.setPlaybackSpeed(speed)
    }

    /**
     * 切换控制栏可见性
     *
     * 作用：切换控制栏显示/隐藏状态，显示时调度倒计时隐藏任务
     */
    fun toggleWidget(force: Boolean = false, immediately: Boolean = false, postTask: Boolean = true) {
        logDebug("hashCode: $objCode, hidden: $widgetHidden, force: $force, immediately: $immediately, postTask: $postTask")
        // Without force, visible controls are hidden and nothing is scheduled. With force, or when
        // already hidden, controls are shown and a hide is scheduled 5 s later if postTask is
        // true.
        if (!widgetHidden && !force) {
            toggleAnimation(false, immediately)
            widgetHidden = true
            return
        }
        toggleAnimation(true, immediately)
        widgetHidden = false
        scheduleWidgetHide(postTask)
    }

    /**
     * 更新控制栏动画
     *
     * 子类请重写用于定义各控件的动画效果
     *
     * @param show 是否显示
     * @param immediately 是否立即生效
     */
    open fun toggleAnimation(show: Boolean, immediately: Boolean) {
        // The base version only logs; subclasses animate their own controls.
        logWarn("hashCode: $objCode, toggleAnimation, position: $listPosition, show: $show, immediately: $immediately")
    }

    fun updateFullscreenButton() {
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height
        // Shown only for videos wider than 1.3:1 on a portrait screen; an unknown size leaves the
        // button unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            val ratio = videoWidth.toFloat() / videoHeight
            val show = ratio > 1.3F && context.isPortrait()
            logDebug("videoWidth: $videoWidth, videoHeight: $videoHeight, ratio: $ratio, showFullBtn: $show")

            tvFullscreen?.isVisible = show
            if (show) {
                // halfHeight is half the video's height when scaled to screen width: 1920x1080 on
                // a 1080 px screen gives 1080 / 1.777 / 2, about 303, and the top margin is 12 dp
                // plus that.
                val halfHeight = (videoHeight.toFloat() / (videoWidth * 1F / getScreenWidth()) / 2F).toInt()
                val marginTop = 12.dpToPx() + halfHeight
                tvFullscreen?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = marginTop
                }

                // The click handler is set again each time the button is shown.
                tvFullscreen?.clickWithDelay(500L) {
                    callback?.onFullscreenClick()
                }
            }
        }
    }

    /**
     * 将页面中seek进度条字体样式变化
     */
    fun showProgressPreview(currentPosition: Long) {
        // Text reads current, slash, total; the current part is found by its text and made bold
        // white, the rest keeps the TextView's own style.
        val time = h1_2.b(currentPosition)
        val fullText = "$time  /  ${h1_2.b(duration)}"
        val spanBuilder = SpanRangeBuilder(fullText)
        spanBuilder.setRangeByTarget(time)
        spanBuilder.makeBold()
        spanBuilder.setForegroundColor(Color.WHITE)
        spanBuilder.setIntoTextView(tvProgressTime)
    }

    /**
     * 根据视频比例和屏幕方向调整字幕大小和位置
     */
    fun updateSubtitleLayout(portrait: Boolean) {
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height
        if (videoWidth > 0 && videoHeight > 0) {
            // Three layouts: a wide video in portrait gets 12 dp text in a 34 dp centred band;
            // landscape gets 20 dp text, 100 dp side margins and a 66 dp band at the bottom; other
            // portrait videos get 25 dp text, 20 dp margins and the bottom third of the real
            // screen height. An unknown size changes nothing, leaving the view hidden as set on
            // attach.
            val ratio = videoWidth.toFloat() / videoHeight
            val wide = ratio > 1.3F && portrait
            val textSize = if (wide) {
                12F
            } else if (context.isLandscape()) {
                20F
            } else {
                25F
            }
            logDebug("SubtitleLog, pos: $listPosition, vW: $videoWidth, vH: $videoHeight, ratio: $ratio, pw: $wide, textSize: $textSize, sbUrl: $subtitleUrl")
            subtitleView?.isVisible = true
            subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

            val horizontalMargin = if (wide) 16.dpToPx() else (if (portrait) 20 else 100).dpToPx()
            // Example: 1920x1080 on a 1080 px screen gives about 303 px minus 19 dp.
            val marginTop = if (wide) (videoHeight.toFloat() / (videoWidth * 1F / getScreenWidth()) / 2F).toInt() - 19.dpToPx() else 0
            subtitleView?.updateLayoutParams<FrameLayout.LayoutParams> {
                leftMargin = horizontalMargin
                rightMargin = horizontalMargin
                if (wide) {
                    this.height = 34.dpToPx()
                    gravity = Gravity.CENTER
                    topMargin = marginTop
                } else {
                    this.height = if (portrait) (getRealScreenHeight() * 0.33F).toInt() else 66.dpToPx()
                    gravity = Gravity.BOTTOM
                    topMargin = 0
                }
            }
        }
    }

    /**
     * 跳转到指定位置，ready 为 true 时开始播放
     */
    fun seekTo(positionMs: Long, ready: Boolean) {
        // The seek always happens; playback is started only when ready is true.
        player?.seekTo(positionMs)
        if (ready) {
            startPlayback()
        }
    }

    /**
     * 根据列表位置，判断是否为当前播放视图
     */
    fun isCurrentPage(): Boolean {
        // True when this layout's list index equals the page index the subclass reports; the base
        // pagePosition is 0.
        return listPosition == pagePosition
    }

    /*
        点击播放
     */
    fun togglePlayState() {
        // 判断是否需要解锁
        val needUnlock = chapterBean?.isPay == true || i.a(chapterBean)
        // A paid chapter, or one for which i.a returns true, never reaches the player: a
        // signed-out user is sent to login with the activity locked to portrait, a signed-in one
        // is handed to onUnlockRequest.
        if (needUnlock) {
            logWarn("togglePlayState, need unlock")
            // 判断是否为未登录
            if (UserManager.isUserIdInvalid()) {
                logWarn("togglePlayState, go login")
                activity?.lockPortrait()
                Router.openLogin(context)
            } else {
                logWarn("togglePlayState, go pay or watch ad")
                callback?.onUnlockRequest(listPosition, chapterBean)
            }
            return
        }

        val state = playerState
        logWarn("togglePlayState, pos: $listPosition, state: $state")
        when (state) {
            // Idle: the player's last error is logged, then prepare and play are called to start
            // again.
            Player.STATE_IDLE -> {
                val index = listPosition
                val player = player
                val error = player?.playerError

                logError("pos: $index, error code: ${error?.errorCode}, msg: ${error?.message}")
                player?.prepare()
                startPlayback()
            }

            Player.STATE_READY -> player?.apply {
                // Ready flips playWhenReady, so the same tap pauses or resumes.
                playWhenReady = !playWhenReady
            }

            // Ended restarts from 0 and plays.
            Player.STATE_ENDED -> seekTo(0, true)
            Player.STATE_BUFFERING -> {}
        }

        // The callback is skipped for buffering, where the tap changes nothing.
        if (state != Player.STATE_BUFFERING) {
            callback?.onPlayStateToggled()
        }
    }

    /**
     * Hides only if controls are still visible; toggleWidget without force then hides and
     * schedules nothing.
     */
    private val hideTask = Runnable {
        if (!widgetHidden) {
            toggleWidget()
        }
    }

    /*
        5秒后自动隐藏控制栏
     */
    fun scheduleWidgetHide(action: Boolean) {
        // Any pending hide is removed first, so at most one is queued; false only cancels.
        removeCallbacks(hideTask)
        if (action) {
            postDelayed(hideTask, 5 * 1000L)
        }
    }

    /*
        重置播放状态
     */
    fun resetState() {
        // latestState 0 matches no Player state, so the next onEvents passes. After removeListener
        // this layout gets no player callbacks until it is registered again.
        latestState = 0
        widgetHidden = false
        pendingCountReport = false
        latestPlayWhenReady = false
        player?.removeListener(this)
        videoSize = VideoSize.UNKNOWN
    }

    /**
     * 显示模糊背景封面
     */
    fun updateCoverBackground(isVideoThumbnailVisible: Boolean) {
        // Any earlier backdrop is removed first so at most one exists. When the thumbnail is
        // hidden a new one is inflated at child index 0, behind the other children, darkened with
        // a colour filter and loaded with the chapter cover blurred.
        if (rootLayout == null) return
        coverView?.let { rootLayout?.removeView(it) }

        if (!isVideoThumbnailVisible) {
            val inflater = context.getSystemService<LayoutInflater>()
            if (inflater != null) {
                val binding = VideoPlayerBgBinding.inflate(inflater)
                coverView = binding.root
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                rootLayout?.addView(binding.root, 0, params)
                coverView?.setColorFilter(CoreR.color.color_b3000000.getColorCompat(), PorterDuff.Mode.DARKEN)
                coverView?.load(chapterBean?.cover) {
                    transformations(BlurTransformation(AppGlobals.getApp(), 20F, 20F))
                }
            }
        }
    }

    /*
        重新排版字幕，居中显示
     */
    final override fun onCues(cueGroup: CueGroup) {
        // Cues are not touched at all when no subtitle URL is set.
        if (subtitleUrl.isNullOrEmpty()) {
            logWarn("SubtitleLog, Url is null or empty")
            return
        }

        val cues = cueGroup.cues
        val subtitleCues = cues.map { c1 ->
            Cue.Builder()
                .setText(c1.text ?: "")
                .setTextAlignment(Layout.Alignment.ALIGN_CENTER)
                .setPosition(0.5F)
                .setPositionAnchor(Cue.ANCHOR_TYPE_MIDDLE)
                .setLine(0F, Cue.LINE_TYPE_FRACTION)
                .setLineAnchor(Cue.ANCHOR_TYPE_END)
                .setSize(1F)
                .build()
        }
        this.subtitleView?.setCues(subtitleCues)
    }

    val activity: AppCompatActivity?
        get() {
            // Unwraps at most one ContextWrapper layer; deeper wrapping gives null, so
            // showCommentDialog and the portrait lock before login are skipped.
            return if (context is AppCompatActivity) {
                context as? AppCompatActivity
            } else {
                (context as? ContextWrapper)?.baseContext as? AppCompatActivity
            }
        }

    /**
     * 播放回调接口
     *
     * 用于通知外部播放状态变化
     */
    interface PlayerCallback {
        /**
         * 播放状态切换回调
         */
        fun onPlayStateToggled()

        /**
         * 其他控件显示状态变化回调
         *
         * @param pos 当前播放位置
         * @param visible 是否显示
         */
        fun onControlsVisibilityChanged(pos: Int, visible: Boolean)

        /**
         * A null key blocks auto-advance in program mode, where it also resets timing, and with no
         * timer; timed mode ignores it.
         */
        fun getPlayKey(): String?

        fun onUnlockRequest(pos: Int, chapterBean: ChapterBean?)

        /**
         * 播放就绪回调
         *
         * @param pos 当前播放位置
         */
        fun onPlayerReady(pos: Int)

        /**
         * Fired from the fullscreen button shown for wide videos in portrait.
         */
        fun onFullscreenClick()

        /**
         * Called after a video ends when the timing mode allows another one.
         */
        fun playNext(): Boolean
    }

    /**
     * Turns raw touches into the three handlers above; all of them run on the layout that received
     * the touch.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            handleDoubleClick()
            return true
        }

        /**
         * Claiming the down event lets the detector see the rest of the gesture, since
         * onTouchEvent returns this result.
         */
        override fun onDown(e: MotionEvent) = true

        override fun onLongPress(e: MotionEvent) {
            handleLongPress()
        }

        /**
         * Fires only once a double tap is ruled out, so a double tap never also runs the
         * single-tap action.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            handleSingleClick()
            return true
        }
    }

    /**
     * Empty defaults for five methods; getPlayKey and playNext stay abstract, so every subclass
     * must supply them.
     */
    abstract class CallbackAdapter : PlayerCallback {
        override fun onPlayStateToggled() {}
        override fun onControlsVisibilityChanged(pos: Int, visible: Boolean) {}
        override fun onUnlockRequest(pos: Int, chapterBean: ChapterBean?) {}
        override fun onPlayerReady(pos: Int) {}
        override fun onFullscreenClick() {}
    }
}
