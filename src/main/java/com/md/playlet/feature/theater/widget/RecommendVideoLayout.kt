/*
 * Lays out one video item of the recommend feed on top of the parent danmaku video layout and
 * switches it between portrait and landscape. bindVideo fills the cover, titles, tags, description
 * and the like, collect and comment controls, then calls resolveOrientation for the current
 * orientation. onConfigurationChanged calls resolveOrientation again with configChanged true.
 * resolveOrientation rewrites constraints, sizes, margins and visibility, and toggleAnimation
 * slides the bottom bar, play button, action column and extraView. The overridden properties hand
 * the parent views from binding, so init must inflate binding before any of them is read.
 */
package com.md.playlet.feature.theater.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import coil3.load
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.isPortrait
import com.md.playlet.core.ui.ext.setOnDebouncedClick
import com.md.playlet.feature.account.activity.AccountNavigationCallback
import com.md.playlet.feature.account.activity.UiActionFunction
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemVideoTagBinding
import com.md.playlet.feature.theater.databinding.LayoutVideoRecommendBinding
import com.md.playlet.feature.theater.databinding.ViewStubPlayerTitleBinding
import app.bean.ChapterBean
import app.playback.TrackSelectionHelper
import master.flame.danmaku.ui.widget.DanmakuView
import master.flame.danmaku.controller.IDanmakuView.OnDanmakuClickListener

/**
 * 推荐页视频播放布局，适配横竖屏
 */
@UnstableApi
class RecommendVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DanmakuVideoLayout(context, attrs, defStyleAttr) {

    /**
     * Width used to decide whether the description overflows its lines; when it is zero or less
     * the expand arrow stays hidden. Being lazy, it is evaluated once per instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val descViewWidth: Int by lazy(DefaultValueSupplier(0) as () -> Int)
    /**
     * Always 0; used as the landscape right margin of clAction and added to its landscape slide
     * distance.
     */
    private val actionRightMargin by lazy { 0 }
    /**
     * Optional view that moves and fades with the controls; every use is null-safe, so leaving it
     * null is allowed.
     */
    @JvmField
    var extraView: View? = null
    /**
     * Assigned in init; reading it, or any override property below, before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutVideoRecommendBinding

    /**
     * Portrait targets zero offsets for everything. Landscape moves extraView up by 59, the bottom
     * bar and play button down by 66 (both converted with applyDimension), and clAction right by
     * its width with a 44dp floor. Example: clAction 30px wide at density 2 gives max(30, 88) =
     * 88px.
     */
    override fun toggleAnimation(isPortrait: Boolean, immediate: Boolean) {
        super.toggleAnimation(isPortrait, immediate)
        val y: Float
        val y2: Float
        var x: Float
        if (isPortrait) {
            y2 = 0.0f
            y = 0.0f
            x = y
        } else {
            y2 = (-59.0f).applyDimension(1)
            y = (66.0f).applyDimension(1)
            x = actionRightMargin + binding.clAction.width.coerceAtLeast(44.dpToPx()).toFloat()
        }
        // Running animators are cancelled first, otherwise one still in flight would overwrite the
        // direct jump.
        if (immediate) {
            extraView?.animate()?.cancel()
            binding.layoutBottom.animate().cancel()
            binding.start.animate().cancel()
            binding.clAction.animate().cancel()
            extraView?.translationY = y2
            binding.layoutBottom.translationY = y
            binding.start.translationY = y
            binding.clAction.translationX = x
        } else {
            // Animates from wherever each view currently sits to the new target.
            extraView?.animate()?.translationY(y2)?.start()
            binding.layoutBottom.animate().translationY(y).start()
            binding.start.animate().translationY(y).start()
            binding.clAction.animate().translationX(x).start()
        }
    }

    /**
     * Applies every portrait or landscape layout change; called from bindVideo with configChanged
     * false and from onConfigurationChanged with true.
     */
    fun resolveOrientation(isPortrait: Boolean, configChanged: Boolean) {
        logVerbose("resolve UI when orientation changed, portrait: $isPortrait, configChanged: $configChanged")
        // Set to the portrait flag on every call.
        TrackSelectionHelper.isFirstPlay = isPortrait
        // The fullscreen button and subtitle layout are refreshed only on a real configuration
        // change.
        if (configChanged) {
            updateFullscreenButton()
            updateSubtitleLayout(isPortrait)
        }
        // The names do not match their use: 28dp is the landscape icon width and collect top
        // margin, and the 60dp value also sizes the portrait play button and the landscape
        // llFastPlay top margin.
        val margin16dp = 16.dpToPx()
        val maxMarginEnd = 28.dpToPx()
        val actionRightMargin60dp = 60.dpToPx()
        val actionRightMargin90dp = 90.dpToPx()

        binding.layoutComment.isVisible = isPortrait
        binding.clAction.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // 竖屏没有右侧间距，横屏增加右侧间距
            rightMargin = if (isPortrait) 0 else this@RecommendVideoLayout.actionRightMargin
            // 竖屏底部间距60dp，横屏90dp
            bottomMargin = if (isPortrait) actionRightMargin60dp else actionRightMargin90dp
        }

        // 竖屏贴底，横屏贴顶
        binding.llFastPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Portrait pins llFastPlay to the parent bottom; landscape pins it to the parent top
            // with a 60dp margin.
            topToTop = if (isPortrait) View.NO_ID else ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom =
                if (isPortrait) ConstraintLayout.LayoutParams.PARENT_ID else View.NO_ID
            topMargin = if (isPortrait) 0 else actionRightMargin60dp
        }

        // 调整点赞和收藏的图标尺寸与间距
        val iconWidth = if (isPortrait) 40.dpToPx() else maxMarginEnd
        val maxMarginEndHalf = if (isPortrait) 0 else 4.dpToPx()
        binding.layoutLike.layoutIcon(iconWidth, maxMarginEndHalf)
        binding.layoutCollect.layoutIcon(iconWidth, maxMarginEndHalf)
        binding.layoutCollect.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = if (isPortrait) margin16dp else maxMarginEnd
        }

        // In landscape, 12dp serves as both the time text size and the play button padding, and
        // 48dp as its square size.
        val playBtnWidth = 12.dpToPx()
        val playBtnHeight = 48.dpToPx()
        binding.clInfo.isVisible = isPortrait
        binding.current.isVisible = !isPortrait
        binding.tvSplit.isVisible = !isPortrait
        binding.total.isVisible = !isPortrait
        binding.start.apply {
            // Time text is resized and refreshed from currentPosition right away, so it is correct
            // before the next progress update.
            if (!isPortrait) {
                isVisible = true
                binding.current.setTextSize(TypedValue.COMPLEX_UNIT_PX, playBtnWidth.toFloat())
                binding.total.setTextSize(TypedValue.COMPLEX_UNIT_PX, playBtnWidth.toFloat())
                updateTimeText(currentPosition)
            }
            updatePlayButton(isPortrait)
            // Landscape gives a 48dp square with 12dp padding, 44dp from the left and centred on
            // layout_bottom. Portrait gives a 60dp square without padding, pinned to parent top,
            // bottom and end.
            val playBtnPadding = if (isPortrait) 0 else playBtnWidth
            setPadding(playBtnPadding, playBtnPadding, playBtnPadding, playBtnPadding)
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = if (isPortrait) actionRightMargin60dp else playBtnHeight
                height = if (isPortrait) actionRightMargin60dp else playBtnHeight
                leftMargin = if (isPortrait) 0 else 44.dpToPx()
                topToTop = if (isPortrait) ConstraintLayout.LayoutParams.PARENT_ID else R.id.layout_bottom
                bottomToBottom =
                    if (isPortrait) ConstraintLayout.LayoutParams.PARENT_ID else R.id.layout_bottom
                endToEnd = if (isPortrait) ConstraintLayout.LayoutParams.PARENT_ID else View.NO_ID
            }
        }

        // Landscape fixes the bottom bar at 56dp high, 91dp from the left and 10dp above the
        // bottom; portrait wraps its content.
        binding.layoutBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = if (isPortrait) ConstraintLayout.LayoutParams.WRAP_CONTENT else 56.dpToPx()
            leftMargin = if (isPortrait) 0 else 91.dpToPx()
            bottomMargin = if (isPortrait) 0 else 10.dpToPx()
        }

        // 播放进度条样式
        val progressRes =
            if (isPortrait) R.drawable.shape_video_progress else R.drawable.shape_video_seek_progress
        // Besides the drawable, the vertical padding changes: 40dp top and 2dp bottom in portrait,
        // 20dp on both sides in landscape.
        binding.progress.apply {
            progressDrawable = ContextCompat.getDrawable(this@RecommendVideoLayout.context, progressRes)
            setPadding(
                paddingLeft,
                if (isPortrait) 40.dpToPx() else 20.dpToPx(),
                paddingRight,
                if (isPortrait) 2.dpToPx() else 20.dpToPx()
            )
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftMargin = if (isPortrait) 0 else 72.dpToPx()
                rightMargin = if (isPortrait) 0 else 35.dpToPx()
            }
            // Replaces the previous callback on every call.
            callback = RecommendLikeClickAction(this@RecommendVideoLayout) as () -> Unit
        }

        updateCoverBackground(isPortrait)

        // The listener is registered before the visibility change, because making an uninflated
        // ViewStub visible inflates it.
        binding.viewStubTitle.apply {
            // 横屏标题通过ViewStub懒加载
            setOnInflateListener(RecommendInflateListener(this@RecommendVideoLayout))
            isVisible = !isPortrait
        }

        // bind looks the title views up by id under root, so it relies on the stub having been
        // inflated just above. Example: series "A" with no chapter gives the title "A  ".
        if (!isPortrait) {// 仅横屏初始化标题内容
            ViewStubPlayerTitleBinding.bind(binding.root).apply {
                ivGoBack.setOnDebouncedClick(500L, AccountNavigationCallback(this@RecommendVideoLayout, 3))
                tvVideoTitle.text = "${binding.tvTitle.text ?: ""}  ${chapterBean?.chapterName ?: ""}"
            }
        }
        toggleWidget(isPortrait, true, !isPortrait)
    }

    /**
     * 绑定在线视频所需数据
     */
    @OptIn(UnstableApi::class)
    fun bindVideo(position: Int, bean: VideoBean, chapterBean: ChapterBean?) {
        // Clears cues left from the previously bound video before the new data is applied.
        subtitleView?.setCues(null)
        listPosition = position
        seriesId = bean.seriesId
        this.chapterBean = chapterBean
        // Horizontal videos show the whole frame; vertical ones crop or zoom to fill the view.
        binding.ivCover.scaleType =
            if (bean.isHorizontal) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        binding.ivCover.load(bean.chapterCover)
        binding.playerView.resizeMode =
            if (bean.isHorizontal) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.tvTitle.text = bean.seriesName
        binding.tvViewAll.text = R.string.video_view_all.formatString(bean.seriesCount)
        // Old tags are removed first so rebinding does not pile them up; a tag is skipped when no
        // inflater is available.
        binding.llTags.removeAllViews()
        // 仅显示前三项标签
        bean.tags?.take(3)?.forEach { i ->
            ContextCompat.getSystemService(context, LayoutInflater::class.java)?.let { inflater ->
                ItemVideoTagBinding.inflate(inflater).apply {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.marginEnd = 4.dpToPx()
                    tvTag.text = i
                    binding.llTags.addView(root, params)
                }
            }
        }
        binding.tvDesc.apply {
            maxLines = 2
            isSelected = false // 换视频重置选中状态
            text = bean.seriesIntro
            val seriesIntro = bean.seriesIntro
            // Compares the single-line text width with the usable width times maxLines. Example:
            // width 300px, padding 10+10, two lines gives a limit of 560px, so text measuring
            // 600px shows the arrow.
            val isCanExpand = if (seriesIntro.isNullOrEmpty() || descViewWidth <= 0) false
            else (paint.measureText(seriesIntro)
                    > (descViewWidth - paddingLeft - paddingRight) * maxLines)
            // 简介超出两行时显示箭头并绑定点击折叠
            binding.ivExpandDesc.isVisible = isCanExpand
            binding.ivExpandDesc.setImageResource(R.drawable.ic_expand)
            if (isCanExpand) setOnClickListener(ExpandToggleListener(this, this@RecommendVideoLayout))
        }

        // 查看全集
        binding.tvViewAll.setOnDebouncedClick(
            500L,
            PlayerLaunchAction(this@RecommendVideoLayout, bean, chapterBean)
        )
        // 点赞
        binding.layoutLike.bind(
            targetId = bean.chapterId,
            actionType = 2,
            selected = bean.isLike,
            text = g0_2.g(bean.likeCount)
        )
        // Each bind replaces the callbacks set for the previous bean.
        binding.layoutLike.callback = LikeStateUpdater(bean, this@RecommendVideoLayout) as (Boolean) -> Unit
        // 收藏
        binding.layoutCollect.bind(
            targetId = bean.seriesId,
            actionType = 1,
            selected = bean.isCollect
        )
        binding.layoutCollect.callback = UiActionFunction(bean, 3)
        // 评论
        binding.layoutComment.apply {
            // Action types differ per control: 2 for like, 1 for collect and 3 for comment.
            setOnDebouncedClick(500L, CommentCountAction(bean, this@RecommendVideoLayout))
            bind(
                targetId = bean.chapterId,
                actionType = 3,
                text = g0_2.f(bean.commentCount)
            )
            callback = DispatchAction(0, bean, this@RecommendVideoLayout)
        }
        // Ends by applying the layout for the current orientation without the config-only refresh.
        resolveOrientation(isPortrait = context.isPortrait(), configChanged = false)
    }

    /**
     * Fades the controls together. The play button fades only in portrait or when state is 1, the
     * bottom bar only when state is 1, and extraView only in landscape.
     */
    override fun onScaleChanged(value: Float, state: Int) {
        super.onScaleChanged(value, state)
        binding.tvFullscreen.animate().alpha(value).start()
        if (context.isPortrait() || state == 1) {
            binding.start.animate().alpha(value).start()
        }
        if (state == 1) binding.layoutBottom.animate().alpha(value).start()
        if (context.isLandscape()) extraView?.animate()?.alpha(value)?.start()
        binding.clInfo.animate().alpha(value).start()
        binding.clAction.animate().alpha(value).start()
    }

    /**
     * super.init runs before inflation. A tap on a danmaku is forwarded to tvViewAll, so it runs
     * the same action as view all.
     */
    override fun init(context: Context) {
        super.init(context)
        binding = LayoutVideoRecommendBinding.inflate(LayoutInflater.from(context), this, true)
        getDanmakuView().setOnDanmakuClickListener(object : OnDanmakuClickListener {
            override fun onDanmakuClick() {
                binding.tvViewAll.performClick()
            }
        })
    }

    /**
     * These overrides read binding on each access, so the parent always sees the current inflated
     * views.
     */
    override val btnStart: ImageView get() = binding.start

    override val bufferingView: View get() = binding.loading

    override val coverImage: View get() = binding.ivCover

    override fun getDanmakuView(): DanmakuView = binding.danmakuView

    override val llFastPlay: View get() = binding.llFastPlay

    override val lottieFastSpeed: LottieAnimationView get() = binding.lottieFastSpeed

    /**
     * Constant page position and player type for this layout.
     */
    override val pagePosition: Int get() = TrackSelectionHelper.PAGE_UN_KNOW

    override val player: Player? get() = binding.playerView.player

    override val playerType: Int get() = 2

    override val playerView: PlayerView get() = binding.playerView

    override val rootLayout: ConstraintLayout get() = binding.root

    override val seekBar: SeekBar get() = binding.progress

    override val subtitleUrl: String? get() = chapterBean?.subtitleUrl

    override val subtitleView: SubtitleView get() = binding.subTitleView

    override val tvCurrentTime: TextView get() = binding.current

    override val tvFullscreen: TextView get() = binding.tvFullscreen

    override val tvProgressTime: TextView get() = binding.tvProgressTime

    override val tvTotalTime: TextView get() = binding.total

    /**
     * State 1 hides the bottom bar and state 3 shows it; any other state leaves it as it is.
     */
    override fun onPlayStateChanged(state: Int, count: Boolean) {
        super.onPlayStateChanged(state, count)
        when (state) {
            1 -> binding.layoutBottom.isVisible = false
            3 -> binding.layoutBottom.isVisible = true
        }
    }

    /**
     * A null configuration gives a null orientation, which counts as not portrait, so the
     * landscape layout is applied.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        logVerbose("orientation: $orientation, portrait: $isPortrait")
        resolveOrientation(isPortrait, true)
    }
}
