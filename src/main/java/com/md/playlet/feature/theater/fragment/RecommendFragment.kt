/*
 * Shows recommended videos in a vertical ViewPager2 feed with pull-to-refresh, plays whichever
 * page is selected, and queues keys of nearby videos for preloading. Video lists come from
 * RecommendViewModel and are handed to l0_2 with kind 1, while several shared events all lead to
 * onRefresh. A page change goes through selectPosition to the adapter's playAt and, when barrage
 * is open for that video, to a danmaku request whose result goes to the current page's video
 * layout. The static TrackSelectionHelper.feedPagePaused flag is set in onPause and cleared in
 * onResume, and it decides whether page changes start playback.
 */
package com.md.playlet.feature.theater.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.ui.databinding.LayoutViewpagerBinding
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.widget.RecommendRefreshHeader
import com.md.playlet.feature.theater.adapter.RecommendMediaAdapter
import com.md.playlet.feature.theater.adapter.viewholder.RecommendMediaHolder
import com.md.playlet.feature.theater.viewmodel.MainViewModel
import com.md.playlet.feature.theater.viewmodel.RecommendViewModel
import com.md.playlet.feature.theater.widget.BaseVideoLayout
import com.md.playlet.feature.theater.widget.RecommendVideoLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.playback.TrackSelectionHelper
import com.scwang.smart.refresh.layout.api.RefreshHeader
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class RecommendFragment : Hilt_RecommendFragment<LayoutViewpagerBinding, RecommendViewModel>() {

    /**
     * When true, the next onResume returns the feed to the first page and plays it, then clears
     * this flag.
     */
    var resetPosition: Boolean = false

    /**
     * Shared with the host activity; only its preloadQueue is used here.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    private val recommendViewModel by viewModels<RecommendViewModel>()

    /**
     * Created in initData. Later calls reach the adapter through this field, so anything before
     * initData sees null.
     */
    @JvmField
    var adapter: RecommendMediaAdapter? = null

    /** The feed's pages under the names the list observer (l0_2 kind 1) uses. */
    val mediaAdapter: RecommendMediaAdapter? get() = adapter
    val mBinding get() = contentBinding
    /**
     * Reads the shared static flag, so it reflects the last onPause or onResume of any screen that
     * sets it.
     */
    val isPaused: Boolean get() = TrackSelectionHelper.feedPagePaused

    /**
     * Lets load-more stay enabled only while the caller reports more pages.
     */
    fun onLoadFinished(hasMore: Boolean) = setLoadMoreEnabled(hasMore)

    /**
     * Plays the page at position after a refresh: at once when the pager already shows it (no
     * page change follows), otherwise once the pager has settled there.
     */
    fun playVideo(position: Int, samePage: Boolean) = selectPosition(position, !samePage)
    /**
     * ViewPager2 keeps its pages in an inner RecyclerView as child 0. It is looked up lazily once
     * and kept, so the first access must come after the binding exists.
     */
    val recyclerView by lazy {
        (contentBinding as? LayoutViewpagerBinding)?.viewPager?.getChildAt(0) as? RecyclerView
    }

    override val viewModel: RecommendViewModel get() {
        return recommendViewModel
    }

    /**
     * Finds the view holder at the pager's current item. It returns null when that page is not
     * laid out yet or is not a RecommendMediaHolder.
     */
    @OptIn(UnstableApi::class)
    fun getCurrentVideoLayout(): RecommendVideoLayout? {
        val binding = (contentBinding as? LayoutViewpagerBinding)
        val position = binding?.viewPager?.currentItem.orZero()
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (holder is RecommendMediaHolder) {
            return holder.binding?.videoPlayer
        }
        return null
    }

    override fun initView() {
        super.initView()

        // Each new list is handed to the shared list handler with this fragment and kind 1.
        recommendViewModel.recommendVideosLiveData.observe(this) { videos ->
            androidx.work.impl.model.l0_2(this, 1)(videos)
        }
        // Recommend refresh, account refresh, danmaku state and video action events all reload the
        // feed the same way.
        f0_2.b().recommendRefreshEvent.observe(this) {
            onRefresh()
        }
        f0_2.b().accountRefreshEventLiveData.observe(this) {
            onRefresh()
        }
        f0_2.b().danmakuStateEvent.observe(this) {
            onRefresh()
        }
        f0_2.b().videoActions.observe(this) {
            onRefresh()
        }
        // Danmaku data only goes to the page that is current when it arrives, which may differ
        // from the page that requested it.
        recommendViewModel.danmakuDataLiveData.observe(this) { danmakuList ->
            getCurrentVideoLayout()?.setDanmakuCacheKey(danmakuList)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Collapse the refresh footer to zero height
        refreshLayout?.setFooterHeight(0f)

        contentBinding?.apply {
            if (this is LayoutViewpagerBinding) {
                viewPager.apply {
                    // Keeps one page on each side built, so the neighbouring players exist before
                    // a swipe lands on them.
                    offscreenPageLimit = 1
                    orientation = ViewPager2.ORIENTATION_VERTICAL
                    val mediaAdapter = RecommendMediaAdapter()
                    this@RecommendFragment.adapter = mediaAdapter
                    adapter = mediaAdapter

                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // While paused, a page change only preloads; onResume starts playback
                            // later.
                            if (!TrackSelectionHelper.feedPagePaused) {
                                selectPosition(position, false)
                            }

                            // Each selection starts a new thread that replaces the preload queue.
                            // Quick swipes can run several of these at once.
                            thread {
                                preloadVideo(position)
                            }
                        }
                    })
                }
            }
        }

        adapter?.callbackAdapter = object : BaseVideoLayout.CallbackAdapter() {

            // Advances to the next page with animation, but only outside landscape and only when
            // the next item is a VideoBean. Returns false so the caller can handle the end of
            // playback itself.
            override fun playNext(): Boolean {
                if (Utils.getApp().resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    val currentIndex = (contentBinding as? LayoutViewpagerBinding)?.viewPager?.currentItem
                    val nextPosition = currentIndex?.plus(1).orZero()
                    val position = adapter?.getItem(nextPosition)
                    val youtube = position as? VideoBean
                    if (youtube != null) {
                        (contentBinding as? LayoutViewpagerBinding)?.viewPager?.setCurrentItem(nextPosition, true)
                        return true
                    }
                }
                return false
            }

            // Key of the next item in the same "seriesId_chapterId" form that preloadVideo queues.
            // It is null when the next item is missing or is not a VideoBean.
            override fun getPlayKey(): String? {
                val currentIndex = (contentBinding as? LayoutViewpagerBinding)?.viewPager?.currentItem
                val nextPosition = currentIndex.orZero() + 1
                val video = adapter?.getItem(nextPosition) as? VideoBean
                return video?.let { "${it.seriesId}_${it.chapterId}" }
            }
        }
    }

    /**
     * Pull-to-refresh and swiping between pages are both allowed only in portrait, so a landscape
     * player can't be refreshed or swiped away.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        refreshLayout?.setEnableRefresh(portrait)
        contentBinding?.apply {
            (this as? LayoutViewpagerBinding)?.viewPager?.isUserInputEnabled = portrait
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared player reference before the adapter's players are released below.
        TrackSelectionHelper.primaryPlayer = null
        adapter?.apply {
            preloadManager.release()
            player.releaseAll()
            holders.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        TrackSelectionHelper.feedPagePaused = true
        getCurrentVideoLayout()?.pausePlayer()
    }

    /**
     * The paused flag is cleared first, so the page change caused by the reset below plays its
     * page.
     */
    override fun onResume() {
        super.onResume()
        TrackSelectionHelper.feedPagePaused = false
        val binding = (contentBinding as? LayoutViewpagerBinding)

        if (resetPosition) {
            val currentItem = binding?.viewPager?.currentItem.orZero()
            // setCurrentItem(0) on a pager already at 0 fires no onPageSelected, so page 0 is
            // played directly here. From any other page the jump triggers the callback, which
            // plays the page.
            if (currentItem == 0) {
                selectPosition(0, false)
            } else {
                binding?.viewPager?.setCurrentItem(0, false)
            }
            resetPosition = false
        } else {
            val currentList = adapter?.items
            if (!currentList.isNullOrEmpty()) {
                var pause = true
                // A video left in TrackSelectionHelper by another screen. When it belongs to the
                // same series as the current page but has a different chapter, its chapter and
                // state are copied into the feed item. The item is then redrawn with the
                // transition payload, and plain resume is skipped.
                val playVideo = TrackSelectionHelper.currentVideo
                if (playVideo != null) {
                    val oldChapterId = playVideo.chapterId
                    val currentIndex = binding?.viewPager?.currentItem?.orZero() ?: 0
                    val video = adapter?.getItem(currentIndex) as? VideoBean
                    if (video != null && video.seriesId == playVideo.seriesId) {
                        val chapterId = video.chapterId
                        if (chapterId != oldChapterId) {
                            logVerbose("update transition data, pos: $currentIndex")
                            video.isCollect = playVideo.isCollect
                            video.openBarrage = playVideo.openBarrage
                            video.chapterId = oldChapterId
                            video.chapterName = playVideo.chapterName
                            video.chapterCover = playVideo.chapterCover
                            video.playUrl = playVideo.playUrl
                            video.subtitleUrl = playVideo.subtitleUrl
                            video.isHorizontal = playVideo.isHorizontal
                            video.isLike = playVideo.isLike
                            video.likeCount = playVideo.likeCount
                            video.commentCount = playVideo.commentCount
                            video.transPosition = playVideo.transPosition
                            adapter?.notifyItemChanged(currentIndex, RecommendMediaAdapter.PAYLOAD_TRANSITION)
                            pause = false
                        }
                    }
                }
                // No chapter was carried over, so the existing player on the current page simply
                // resumes.
                if (pause) {
                    getCurrentVideoLayout()?.startPlayback()
                }
                // The carried-over video is used only once. The selectTrack call after it runs
                // whether or not data was copied.
                TrackSelectionHelper.currentVideo = null
                TrackSelectionHelper.selectTrack(TrackSelectionHelper.primaryPlayer, 0, 0)
            }
        }
    }

    /**
     * With delay, playback runs 100 ms later on whatever page is current at that point, not on
     * position. The danmaku request below always uses position.
     */
    fun selectPosition(position: Int, delay: Boolean) {
        if (delay) {
            AppGlobals.mainHandler.postDelayed({
                adapter?.playAt((contentBinding as? LayoutViewpagerBinding)?.viewPager?.currentItem.orZero())
            }, 100)
        } else {
            adapter?.playAt(position)
        }
        val item = adapter?.getItem(position) as? VideoBean
        if (item != null && item.openBarrage) {
            recommendViewModel.getDanmakuData(item.chapterId)
        }
    }

    /**
     * Rebuilds the preload queue around position, inclusive on both ends and clamped at 0. For
     * example, position 5 gives keys for items 4, 5 and 6, and position 0 gives items 0 and 1.
     * Items that are not VideoBean are skipped.
     */
    private fun preloadVideo(position: Int) {
        mainViewModel.preloadQueue.clear()
        val startPosition = max(position - 1, 0)
        val endPosition = min(position + 1, adapter?.items?.size.orZero())
        for (i in startPosition..endPosition) {
            val video = adapter?.getItem(i) as? VideoBean
            if (video != null) {
                mainViewModel.preloadQueue.add("${video.seriesId}_${video.chapterId}")
            }
        }
    }

    /**
     * Inflates the binding by calling its static inflate(LayoutInflater) through reflection.
     */
    override fun createContentBinding(): LayoutViewpagerBinding? {
        return LayoutViewpagerBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutViewpagerBinding
    }

    override fun getRefreshHeader(): RefreshHeader {
        return RecommendRefreshHeader(hostActivity)
    }

    /**
     * Default request. Load more passes isRefresh = false, and retry passes keepData = false.
     */
    override fun onRefresh() {
        RecommendViewModel.getRecommendVideo(recommendViewModel)
    }

    override fun onLoadMore() {
        RecommendViewModel.getRecommendVideo(recommendViewModel, isRefresh = false)
    }

    override fun onRetry() {
        RecommendViewModel.getRecommendVideo(recommendViewModel, keepData = false)
    }

    /**
     * Locks the host activity to portrait before requesting the feed again with showDialog = true.
     */
    override fun onDetached() {
        hostActivity.lockPortrait()
        RecommendViewModel.getRecommendVideo(recommendViewModel, showDialog = true)
    }

}
