/*
 * Hosts a media3 PlayerView with danmaku, subtitles and overlay controls for one episode page, and
 * switches the whole control layout between portrait and landscape. The base DanmakuVideoLayout
 * drives the playback callbacks, while this class supplies its views from the inflated binding and
 * adds layout, animation and gesture rules on top. resolveUi sets the shared
 * TrackSelectionHelper.isFirstPlay flag to the portrait state, and most other methods branch on
 * that flag, so it must run before touch and visibility logic act as portrait or landscape. In
 * that mode, horizontal drags preview a seek position that finishSeek applies on release or
 * cancel.
 */
package com.md.playlet.feature.theater.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.a0
import androidx.activity.EmptySupplier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.work.impl.model.k1_2
import app.bean.SeriesDetailBean
import app.playback.TrackSelectionHelper
import com.airbnb.lottie.LottieAnimationView
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.isPortrait
import com.md.playlet.core.ui.ext.setThrottledClickListener
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.account.activity.AccountPageCallback
import com.md.playlet.feature.account.activity.PageActionCallback
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.activity.DispatchFunction
import com.md.playlet.feature.theater.databinding.LayoutVideoProgramBinding
import com.md.playlet.feature.theater.databinding.ViewStubPlayerTitle2Binding
import master.flame.danmaku.ui.widget.DanmakuView
import kotlin.math.abs

@UnstableApi
class DetailVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DanmakuVideoLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; reading it earlier throws UninitializedPropertyAccessException, so
     * every overridden view getter below depends on init having run.
     */
    lateinit var binding: LayoutVideoProgramBinding
        private set
    var episode: SeriesDetailBean? = null
    /**
     * One-shot resume position in milliseconds, applied on the first STATE_READY while this is the
     * current page and then reset to 0.
     */
    var startPlayMills = 0L
    @JvmField
    var outerView: View? = null

    /**
     * Gesture state for one touch sequence, reset on ACTION_DOWN and read by finishSeek.
     */
    private var touchDownX = 0F
    private var seekPosition = 0L
    private var changeProgress = false
    private var touchDownRawY = 0F

    /**
     * Each lazy is computed once on first read, not at construction, so the providers run only
     * when a gesture or layout first needs them.
     */
    private val lazyChangeProgressBottomHeight: Lazy<Int> = lazy(ProportionalHeightProvider() as () -> Int)
    private val lazyActionRightMargin: Lazy<Int> = lazy(EmptySupplier(1) as () -> Int)
    private val lazyTouchSlop: Lazy<Float> = lazy(DetailVideoLayoutAction(context, 0) as () -> Float)

    private val changeProgressBottomHeight: Int get() = lazyChangeProgressBottomHeight.value.toInt()
    private val actionRightMargin: Int get() = lazyActionRightMargin.value.toInt()
    private val touchSlop: Float get() = lazyTouchSlop.value.toFloat()

    override val rootLayout: ConstraintLayout get() = binding.root

    override val playerView: PlayerView get() = binding.playerView

    override val coverImage: View get() = binding.ivCover

    override val tvCurrentTime: TextView get() = binding.current
    override val tvProgressTime: TextView get() = binding.tvProgressTime

    override val tvTotalTime: TextView get() = binding.total

    override val seekBar: SeekBar get() = binding.progress

    override val player: Player? get() = binding.playerView.player

    override val bufferingView: View get() = binding.loading

    override val tvFullscreen: TextView get() = binding.tvFullscreen

    override fun getDanmakuView(): DanmakuView = binding.danmakuView

    override val lottieFastSpeed: LottieAnimationView get() = binding.lottieFastSpeed

    override val llFastPlay: LinearLayout get() = binding.llFastPlay

    override val pagePosition: Int get() = TrackSelectionHelper.targetHeight

    override val btnStart: ImageView get() = binding.start

    override val subtitleUrl: String? get() = chapterBean?.subtitleUrl

    override val subtitleView: SubtitleView get() = binding.subTitleView

    override val playerType: Int get() = 1

    override fun init(context: Context) {
        super.init(context)
        binding = LayoutVideoProgramBinding.inflate(LayoutInflater.from(context), this, true)
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot open the
        // comment or program panel twice.
        binding.layoutComment.setThrottledClickListener(500L, DispatchFunction(this, 2))
        binding.tvPrograms.setThrottledClickListener(500L, k1_2(this, 3))
    }

    override fun handleSingleClick() {
        // While isFirstPlay is set and the controls are hidden, a tap only brings them back
        // instantly instead of taking the base single-click action.
        if (TrackSelectionHelper.isFirstPlay && widgetHidden) {
            toggleWidget(immediately = true)
        } else {
            super.handleSingleClick()
        }
    }

    override fun onScaleChanged(scale: Float, state: Int) {
        super.onScaleChanged(scale, state)
        // Alphas follow the scale unless state is 1 while the widgets are hidden; the play button
        // and bottom bar fade only for the states checked below.
        if (state != 1 || !widgetHidden) {
            binding.llAction.animate().alpha(scale).start()
            binding.tvPostDanmaku.animate().alpha(scale).start()
            binding.tvFullscreen.animate().alpha(scale).start()

            if (TrackSelectionHelper.isFirstPlay || state == 1) {
                binding.start.animate().alpha(scale).start()
            }
            if (state == 1 || state == 3) {
                val animateDuration = binding.layoutBottom.animate().alpha(scale)
                if (TrackSelectionHelper.isFirstPlay) animateDuration.translationY(0F)
                animateDuration.start()
            }
            //全屏时
            if (context.isLandscape()) {
                outerView?.animate()?.alpha(scale)?.start()
            }
            // Reaching full scale in state 3 starts the auto-hide timer so the restored controls
            // do not stay on screen.
            if (state == 3 && scale == 1F) {
                scheduleWidgetHide(true)
            }
        }
    }

    override fun toggleFastSpeedOverlay(show: Boolean) {
        super.toggleFastSpeedOverlay(show)
        val transitionX = binding.llAction.translationX
        val alpha = binding.llAction.alpha
        // The action column counts as shown only when toggleAnimation has fully settled it at
        // translationX 0 and alpha 1; mid-animation values report hidden.
        val actionVisible = transitionX == 0f && alpha == 1f
        val visible = !show && actionVisible
        logInfo("showOuterWidget, tx: $transitionX, alpha: $alpha, actionVisible: $actionVisible, flag: $visible")
        // While the fast-speed overlay shows, the callback is always told the controls are hidden.
        callback?.onControlsVisibilityChanged(listPosition, if (show) false else visible)
    }

    override fun toggleAnimation(isShow: Boolean, immediately: Boolean) {
        super.toggleAnimation(isShow, immediately)
        // Hiding slides the outer view up 59dp and the bottom bar down 66dp; showing returns both
        // to 0.
        val outerTranslationY = if (isShow) 0F else (-59F).applyDimension(TypedValue.COMPLEX_UNIT_DIP)
        val progressTranslationY = if (isShow) 0F else 66F.applyDimension(TypedValue.COMPLEX_UNIT_DIP)
        // Before layout the width is 0, so the 44dp floor still pushes the column off screen; e.g.
        // width 0 with a 16dp margin slides it 60dp right.
        val actionWidth = binding.llAction.width.coerceAtLeast(44.dpToPx)
        val actionTranslationX = if (isShow) 0F else actionWidth + actionRightMargin.toFloat()
        val duration = if (immediately) 0L else 300L
        val translateAlpha = if (isShow) 1F else 0F
        outerView?.animate()?.translationY(outerTranslationY)?.alpha(translateAlpha)?.setDuration(duration)?.start()
        binding.layoutBottom.animate().translationY(progressTranslationY).alpha(translateAlpha).setDuration(duration).start()

        binding.llAction.animate().translationX(actionTranslationX).alpha(translateAlpha).setDuration(duration).start()
        // The post-danmaku button becomes visible only when showing and the episode has
        // openBarrage set to true; a null episode keeps it hidden.
        val postVisible = isShow && episode?.openBarrage == true
        val postAlpha = if (postVisible) 1F else 0F
        binding.tvPostDanmaku.animate().alpha(postAlpha).setDuration(duration).withStartAction(ClickableRunnable(this, postVisible)).start()
        // Only in landscape does the play button sit in the bottom bar, so only there does it
        // slide with the bar; in portrait its offset is reset to 0.
        if (context.isLandscape()) {
            binding.start.animate().translationY(progressTranslationY).setDuration(duration).start()
        } else {
            binding.start.translationY = 0F
        }
        callback?.onControlsVisibilityChanged(listPosition, isShow)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        updateProgressTimeVisibility()
        if (TrackSelectionHelper.isFirstPlay) {
            // In isFirstPlay mode every play or pause change forces the controls to toggle
            // instantly.
            toggleWidget(force = true, immediately = true, postTask = isPlaying)
        }
    }

    override fun onPlayStateChanged(state: Int, playWhenReady: Boolean) {
        super.onPlayStateChanged(state, playWhenReady)
        when (state) {
            // isInvisible keeps the bar's layout space, so the video area does not jump when it
            // returns on READY.
            Player.STATE_IDLE -> binding.layoutBottom.isInvisible = true
            Player.STATE_READY -> {
                binding.layoutBottom.isVisible = true
                //跳转到指定位置
                if (startPlayMills > 0 && isCurrentPage()) {
                    seekTo(startPlayMills, true)
                    startPlayMills = 0L
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bottom bar stays hidden after attach until onPlayStateChanged sees STATE_READY.
        binding.layoutBottom.isInvisible = true
    }

    fun updateProgressTimeVisibility() {
        // The progress label shows only in portrait when the player is ready but paused; otherwise
        // it is made transparent rather than gone, keeping its layout.
        val visible = if (context.isPortrait() && playerState == Player.STATE_READY && !playWhenReady) 1F else 0F
        binding.tvProgressTime.alpha = visible
        if (visible == 1F && isCurrentPage()) {
            showProgressPreview(currentPosition)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration yields a null orientation, which compares unequal to portrait and
        // so lays out the landscape UI.
        val orientation = newConfig?.orientation
        val portrait = orientation == Configuration.ORIENTATION_PORTRAIT
        logVerbose("orientation: $orientation, portrait: $portrait")
        resolveUi(portrait, true)
    }

    fun resolveUi(portrait: Boolean, configurationChanged: Boolean) {
        logVerbose("resolve UI when orientation changed, portrait: $portrait, configChanged: $configurationChanged")
        // Every other check of isFirstPlay in this class reads the value written here, so the flag
        // mirrors the last orientation resolved.
        TrackSelectionHelper.isFirstPlay = portrait
        if (configurationChanged) {
            updateFullscreenButton()
            updateSubtitleLayout(portrait)
        }
        updateProgressTimeVisibility()
        // The listener is set before isGone changes because making a ViewStub visible inflates it,
        // and inflation only happens once.
        binding.viewStubTitle.setOnInflateListener(DetailInflateListener(this))
        binding.viewStubTitle.isGone = portrait

        if (!portrait) {
            // By now isGone = false has inflated the stub into the root, so binding against the
            // root finds the title views.
            val stubBinding = ViewStubPlayerTitle2Binding.bind(binding.root)
            stubBinding.ivGoBack.setThrottledClickListener(500L, AccountPageCallback(this, 3))
            val seriesName = episode?.seriesName.orEmpty()
            val chapterName = chapterBean?.chapterName.orEmpty()
            // The title joins series and chapter names with two spaces; either missing name
            // becomes an empty string.
            stubBinding.tvVideoTitle.text = seriesName + "  " + chapterName
            stubBinding.ivReport.setThrottledClickListener(500L, PageActionCallback(this, 3))
        }

        // Sizes are converted to pixels once here; each layout params block below reassigns its
        // params so the view requests a new layout.
        val normal = (12).dpToPx
        val middle = (16).dpToPx
        val large = (28).dpToPx
        val big = (48).dpToPx
        val size60 = (60).dpToPx
        val size90 = (90).dpToPx

        //评论区域 只有portrait展示
        binding.layoutComment.isVisible = portrait
        (binding.danmakuView.layoutParams as ConstraintLayout.LayoutParams).run {
            topMargin = if (portrait) (120).dpToPx else size60
            binding.danmakuView.layoutParams = this
        }
        (binding.tvPostDanmaku.layoutParams as ConstraintLayout.LayoutParams).run {
            leftMargin = if (portrait) middle else (56).dpToPx
            bottomMargin = if (portrait) size60 else size90
            binding.tvPostDanmaku.layoutParams = this
        }
        (binding.llAction.layoutParams as ConstraintLayout.LayoutParams).run {
            rightMargin = if (portrait) 0 else actionRightMargin
            bottomMargin = if (portrait) size60 else size90
            binding.llAction.layoutParams = this
        }
        (binding.llFastPlay.layoutParams as ConstraintLayout.LayoutParams).run {
            // Portrait anchors the fast-play hint to the parent bottom; landscape anchors it to
            // the top with a 60dp margin, unsetting the other constraint so both do not apply.
            topToTop = if (portrait) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = if (portrait) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            topMargin = if (portrait) 0 else size60
            binding.llFastPlay.layoutParams = this
        }
        val iconSize = (if (portrait) 40 else 28).dpToPx
        val iconTopMargin = if (portrait) 0 else (4).dpToPx
        binding.layoutLike.layoutIcon(iconSize, iconTopMargin)
        binding.layoutCollect.layoutIcon(iconSize, iconTopMargin)
        (binding.layoutCollect.layoutParams as ConstraintLayout.LayoutParams).run {
            topMargin = if (!portrait) large else middle
            binding.layoutCollect.layoutParams = this
        }
        binding.current.isGone = portrait
        binding.tvSplit.isGone = portrait
        binding.total.isGone = portrait
        binding.tvPrograms.isGone = portrait

        // In landscape the time labels are visible, so their 12dp text size is set and they are
        // filled with the current position immediately rather than waiting for the next tick.
        if (!portrait) {
            binding.start.isVisible = true
            binding.current.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal.toFloat())
            binding.total.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal.toFloat())
            updateTimeText(currentPosition)
        }

        updatePlayButton(portrait)

        val btnMargin = if (portrait) 0 else normal
        binding.start.setPadding(btnMargin, btnMargin, btnMargin, btnMargin)
        (binding.start.layoutParams as ConstraintLayout.LayoutParams).run {
            width = if (portrait) size60 else big
            height = if (portrait) size60 else big
            leftMargin = if (portrait) 0 else (44).dpToPx
            // Portrait centers the 60dp play button on the whole parent; landscape shrinks it to
            // 48dp with 12dp padding and centers it vertically on the bottom bar, 44dp from the
            // left.
            topToTop = if (portrait) ConstraintLayout.LayoutParams.PARENT_ID else R.id.layout_bottom
            bottomToBottom = if (portrait) ConstraintLayout.LayoutParams.PARENT_ID else R.id.layout_bottom
            endToEnd = if (portrait) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            binding.start.layoutParams = this
        }

        (binding.layoutBottom.layoutParams as ConstraintLayout.LayoutParams).run {
            height = if (portrait) ConstraintLayout.LayoutParams.WRAP_CONTENT else (56).dpToPx
            leftMargin = if (portrait) 0 else (91).dpToPx
            bottomMargin = if (portrait) 0 else (10).dpToPx
            binding.layoutBottom.layoutParams = this
        }
        // Each orientation uses its own progress drawable, and landscape adds 20dp bottom padding
        // inside the 56dp bar instead of 2dp.
        val progress = ContextCompat.getDrawable(context, if (portrait) R.drawable.shape_video_progress else R.drawable.shape_video_seek_progress)
        binding.progress.progressDrawable = progress
        binding.progress.updatePadding(bottom = if (portrait) 2.dpToPx else 20.dpToPx)
        (binding.progress.layoutParams as ConstraintLayout.LayoutParams).run {
            leftMargin = if (portrait) 0 else (72).dpToPx
            binding.progress.layoutParams = this
        }
        updateCoverBackground(portrait)
        // Portrait shows the controls at once; landscape starts with them hidden.
        if (portrait) {
            toggleWidget(true, true, configurationChanged)
        } else {
            toggleWidget(false)
        }
    }

    fun updatePostDanmaku() {
        val isVisible = episode?.openBarrage == true
        binding.tvPostDanmaku.isVisible = isVisible
        if (isVisible) {
            // The listener is attached only when the button is shown, with a 1000 ms throttle.
            binding.tvPostDanmaku.setThrottledClickListener(1000L, a0(this, 5))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownRawY = event.rawY
                changeProgress = false //用于竖屏滑动切换剧集快进的判断
                seekPosition = 0L
            }

            // Seeking starts only for touches that began below changeProgressBottomHeight on
            // screen and only while the fast-speed animation is not running.
            MotionEvent.ACTION_MOVE -> if (touchDownRawY > changeProgressBottomHeight && !lottieFastSpeed.isAnimating) {
                val dx = event.x - touchDownX
                if (TrackSelectionHelper.isFirstPlay) {
                    if (abs(dx) > touchSlop) {
                        //横向滑动，快进或后退
                        val fullWidth = getScreenWidth().coerceAtLeast(1).toFloat()
                        // Touches that start within 50dp of the right screen edge never seek.
                        val canProgress = abs(fullWidth - touchDownX) > 50.dpToPx
                        if (canProgress) {
                            // Once seeking begins, parents may no longer intercept, so a list
                            // swipe cannot steal the gesture; finishSeek releases this.
                            requestDisallowInterceptTouchEvent(true)
                            stopProgressTicker()
                            val duration = duration
                            // The drag maps screen width to full duration: with a 120000 ms video,
                            // a 1080 px screen and dx 270, the preview moves 30000 ms from
                            // currentPosition, clamped to 0..duration.
                            seekPosition = (currentPosition + (dx * duration / fullWidth).toLong()).coerceAtLeast(0L).coerceAtMost(duration)
                            binding.tvProgressTime.alpha = 1F
                            showProgressPreview(seekPosition)
                            changeProgress = true
                        }
                    }
                }
            }

            // A parent that intercepts a vertical swipe sends ACTION_CANCEL, so this is where the
            // swipe direction is checked against the first and last episode.
            MotionEvent.ACTION_CANCEL -> {
                val dy = event.rawY - touchDownRawY
                if (dy > touchSlop && listPosition == 0) {
                    showToast(R.string.is_the_first_episode)
                } else if (dy < -touchSlop) {
                    // A null episode gives a count of 0, so the last index is -1 and no position
                    // matches.
                    if (listPosition == episode?.seriesCount.unboxIntOrZero() - 1) {
                        showToast(R.string.is_the_last_episode)
                    }
                }
                finishSeek()
            }

            MotionEvent.ACTION_UP -> {
                finishSeek()
            }
        }
        // The base class still receives every event, so its tap and scale handling runs alongside
        // the seek gesture.
        return super.onTouchEvent(event)
    }

    fun finishSeek() {
        // Called on both UP and CANCEL so interception is always released, even when no seek
        // happened.
        requestDisallowInterceptTouchEvent(false)
        if (TrackSelectionHelper.isFirstPlay && changeProgress) {
            binding.tvProgressTime.alpha = 0F
            seekTo(seekPosition, true)
            // Progress is a percentage: seeking to 40000 ms of 120000 ms gives 33; the floor of 1
            // keeps a zero duration from dividing by zero.
            updateProgress((seekPosition * 100 / duration.coerceAtLeast(1)).toInt())
        }
    }
}
