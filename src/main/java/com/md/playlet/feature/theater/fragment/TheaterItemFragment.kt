/*
 * Shows one category tab of the theater screen as a staggered waterfall list of videos, and
 * splices in up to two native ads at runtime: a banner ad at position 0 and a series ad at
 * seriesIndex. The tab's category id and position come from the fragment arguments. The view
 * model's videoList LiveData feeds the list, and the config event creates the ad loaders.
 * insertAdsIfVisible places the ads and runs after each list update, whenever scrolling stops, and
 * from the ad-loaded listener. It adds an ad only when its target position is visible and its
 * loader holds an ad view, and the two added flags stop either ad from going in twice. The parent
 * fragment's resume and pause events start and stop the top banner's auto-loop when this tab is
 * the current ViewPager page.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.click.setThrottledChildClick
import app.adapter.click.setThrottledItemClick
import app.ui.feature.ShimmerHelper
import ads.NativeAdManager
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.isAtTop
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.md.playlet.core.ui.widget.StaggeredGridItemDecoration
import com.md.playlet.feature.account.activity.ActionRunnable
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.WaterfallAdapter
import com.md.playlet.feature.theater.adapter.viewholder.AdWaterfallDelegate
import com.md.playlet.feature.theater.adapter.viewholder.TopBannerVH
import com.md.playlet.feature.theater.adapter.viewholder.TopBannerVHImpl
import com.md.playlet.feature.theater.adapter.viewholder.VideoWaterfallDelegate
import com.md.playlet.feature.theater.databinding.FragmentTheaterBinding
import com.md.playlet.feature.theater.databinding.FragmentTheaterItemBinding
import com.md.playlet.feature.theater.viewmodel.TheaterItemViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TheaterItemFragment : Hilt_TheaterItemFragment<LayoutRecyclerViewBinding, TheaterItemViewModel>() {

    /**
     * Null until initData builds it. insertAdsIfVisible and the click listeners reach the list
     * through this field.
     */
    @JvmField
    var adapter: WaterfallAdapter? = null

    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list is back at its top. Only
     * whether it is above 0 matters, because that decides the header background.
     */
    private var scrollY = 0
    private var scrollAlpha = 0f

    /**
     * Tab index read from "key_position". Tab 0 alone gets a banner loader, the visibility check
     * compares it with viewPager.currentItem, and onRetry and onStart branch on it.
     */
    @JvmField
    var position = 0

    @JvmField
    var bannerAdAdded: Boolean = false // 是否已插入Banner广告

    @JvmField
    var seriesAdAdded: Boolean = false // 是否已插入剧集广告

    /**
     * Built only for tab 0, on the first non-null config event.
     */
    @JvmField
    var bannerAdLoader: NativeAdManager? = null

    @JvmField
    var seriesAdLoader: NativeAdManager? = null

    @Inject
    lateinit var eventViewModel: EventViewModel

    private val viewModelLazy = viewModels<TheaterItemViewModel>()
    override val viewModel: TheaterItemViewModel get() {
        return viewModelLazy.value
    }

    /**
     * Adapter position where the series ad is inserted. insertAdsIfVisible raises it by one when
     * the list starts with a banner row.
     */
    internal var seriesIndex = 2
    /**
     * Shows placeholder items while a tab other than the first reloads.
     */
    private val shimmerHelper = ShimmerHelper()
    /**
     * Kept so onDestroyView can remove it from the parent's lifecycle. The parent outlives this
     * view, so without removal it would keep calling into a destroyed view.
     */
    private var parentLifecycleObserver: LifecycleEventObserver? = null

    /** The two ad slots under the names the list observer (c_2 kind 4) uses: first = banner, second = series. */
    var firstAdManager: NativeAdManager? by this::bannerAdLoader
    var secondAdManager: NativeAdManager? by this::seriesAdLoader
    var isFirstAdInserted: Boolean by this::bannerAdAdded
    var isSecondAdInserted: Boolean by this::seriesAdAdded
    /**
     * Property delegation passes reads and writes through to seriesIndex, so writing nextAdSlot
     * moves where the series ad goes.
     */
    var nextAdSlot: Int by this::seriesIndex
    val hostContext: AppCompatActivity get() = hostActivity

    /** A list that starts with a banner row lays out under the header (the ad-mode top margin). */
    fun setHasBanner(hasBanner: Boolean) = updateTopMargin(hasBanner)

    override fun createBinding(): FragmentTheaterItemBinding {
        return FragmentTheaterItemBinding.inflate(layoutInflater)
    }

    override fun createContentBinding(): LayoutRecyclerViewBinding {
        return LayoutRecyclerViewBinding.inflate(layoutInflater)
    }

    /**
     * Null when the binding is not a FragmentTheaterItemBinding, and every caller below checks for
     * that.
     */
    override val refreshLayout: SmartRefreshLayout? get() {
        return (this.binding as? FragmentTheaterItemBinding)?.smartRefreshLayout
    }

    override fun setupArguments() {
        // Missing arguments give 0, so a tab created without a position behaves as the first tab
        // and gets a banner loader.
        viewModel.categoryId = arguments?.getInt("key_id") ?: 0
        this.position = arguments?.getInt("key_position") ?: 0
    }

    override fun initView() {
        super.initView()
        // Each new list first marks the fragment for refresh and is then passed on. Insertion is
        // retried afterwards, because the new items may have made an ad's target position visible.
        viewModel.videoList.observe(this, LiveDataObserver({ videos ->
            logVerbose("videoList finished...")
            shouldRefresh = true
            androidx.work.impl.model.c_2(this@TheaterItemFragment, 4)(videos)

            // 数据加载完成，尝试插入广告
            insertAdsIfVisible(this)
        }))
        // New insets change the status bar height that updateTopMargin adds. The margin is
        // recomputed in non-ad mode.
        eventViewModel.systemBarsInsets.observe(this, LiveDataObserver({ progressState ->
            updateTopMargin(car = false)
            logVerbose("progressState: $progressState")
        }))
        eventViewModel.configEvent.observe(this, LiveDataObserver({ configEvent ->
            logVerbose("configEvent: $configEvent, position=$position")
            // Loaders are built at most once while their field is null. Only the first tab gets a
            // banner loader. Each ad callback retries insertion, because the ad may arrive after the
            // list.
            if (configEvent != null) {
                // Only the first tab ever gets a banner loader, so on other tabs the banner branch
                // of insertAdsIfVisible never finds an ad view.
                if (position == 0) {
                    if (bannerAdLoader == null) {
                        bannerAdLoader = NativeAdManager(hostActivity).apply {
                            listener = TheaterAdLoadedListener(this@TheaterItemFragment)
                        }
                    }
                }
                if (seriesAdLoader == null) {
                    seriesAdLoader = NativeAdManager(hostActivity).apply {
                        listener = TheaterAdLoadedListener(this@TheaterItemFragment)
                    }
                }
            }
        }))
        // Ties banner auto-looping to the parent fragment's resume and pause, because tabs inside
        // the ViewPager may not get their own events at the same moments.
        if (parentFragment != null) {
            val lifecycle = parentFragment!!.lifecycle
            if (lifecycle != null) {
                lifecycle.addObserver((object : LifecycleEventObserver {
                    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                // 处理 Fragment 可见时逻辑
                                val parentFragment = this@TheaterItemFragment.parentFragment
                                if (parentFragment is TheaterFragment) {
                                    val currentItem =
                                        (parentFragment.binding as FragmentTheaterBinding).viewPager.currentItem
                                    // Only the page currently shown restarts its loop, so hidden
                                    // tabs do not animate.
                                    if (currentItem == this@TheaterItemFragment.position) {
                                        val recyclerView: RecyclerView? =
                                            (this@TheaterItemFragment.contentBinding as LayoutRecyclerViewBinding?)?.recyclerView
                                        // The holder at position 0 is a TopBannerVH only when the
                                        // list starts with a banner row. Otherwise the safe cast
                                        // yields null and nothing starts.
                                        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(0) as? TopBannerVH
                                        if (viewHolder != null) {
                                            val banner = viewHolder.binding.bannerViewPager
                                            if (banner.customLoop) {
                                                logVerbose("BannerLoop, startLoopSelf....")
                                                banner.startLoop()
                                            } else {
                                                logVerbose("BannerLoop, startLoopNow....")
                                                banner.startLoopNow()
                                            }
                                        }
                                    }
                                }
                            }

                            // Pausing stops the loop on every tab, whether or not it is the
                            // current page, and calls both stop methods.
                            Lifecycle.Event.ON_PAUSE -> {
                                // 处理 Fragment 不可见时的逻辑
                                val recyclerView: RecyclerView? =
                                    (this@TheaterItemFragment.contentBinding as LayoutRecyclerViewBinding?)?.recyclerView
                                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(0) as? TopBannerVH
                                if (viewHolder != null) {
                                    logError("BannerLoop, stop loop....")
                                    val banner = viewHolder.binding.bannerViewPager
                                    banner.stopLoopSelf()
                                    banner.stopLoop()
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }).also { parentLifecycleObserver = it })
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The footer text is set only when the refresh layout uses CustomClassicsFooter.
        val form: CustomClassicsFooter? =
            this.refreshLayout?.refreshFooter as? CustomClassicsFooter
        if (form != null) form.setLoadingText(R.string.loading_more.getStringCompat())

        // Starts in non-ad mode. insertAdsIfVisible switches to banner mode once it inserts a new
        // banner row.
        this.updateTopMargin(car = false)

        val binding = this.contentBinding
        val recyclerView: RecyclerView? = (binding as LayoutRecyclerViewBinding?)?.recyclerView
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            val adapter = WaterfallAdapter(null)
            // View types: 1 is the full-width banner row, 2 a video card and 3 an inline ad. The
            // type of each row is read from its item's viewType.
            adapter.addItemType(1, TopBannerVHImpl(this))
            adapter.addItemType(2, VideoWaterfallDelegate(this))
            adapter.addItemType(3, AdWaterfallDelegate())
            adapter.onItemViewType { index, list -> list[index].viewType }
            this.adapter = adapter
            recyclerView.setAdapter(adapter)


            // Wide layouts get more columns: a smallest width of 600dp or more gives 4, for
            // example a 411dp phone gets 2.
            val spanCount: Int =
                if (recyclerView.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                    4
                } else {
                    2
                }
            recyclerView.setLayoutManager(StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL))
            val builder = StaggeredGridItemDecoration.Builder()
            // Rows are 12dp apart, and the edge spacing equals the 9dp column gap. Type 1 is
            // full-span, so the banner row crosses every column.
            builder.rowSpacing = dpToPx(12)
            builder.innerSpacing = 9.let { dpToPx(it) }
            builder.outerSpacing = builder.innerSpacing
            builder.includeEdge = true
            builder.addFullSpanTypes(1)
            StaggeredGridItemDecoration(builder).reattach(recyclerView)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // When scrolling stops, the decoration offsets are recomputed before insertion
                    // is tried at the new visible range.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滑动时更新广告插入
                        recyclerView.invalidateItemDecorations()
                        insertAdsIfVisible(this@TheaterItemFragment)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Deltas are summed rather than read from the view, and reaching the top
                    // clears any drift.
                    scrollY += dy
                    if (isAtTop(recyclerView)) scrollY = 0

                    // The header background turns fully opaque as soon as the list leaves the top.
                    setHeaderAlpha(scrollY > 0)
                }
            })

            shimmerHelper.bindActivity(hostActivity)
            shimmerHelper.bindRecyclerView(recyclerView)
            shimmerHelper.spanCount = spanCount
            // Three placeholder rows: 6 items with 2 columns, 12 with 4.
            shimmerHelper.itemCount = spanCount * 3
            shimmerHelper.itemLayoutRes = R.layout.item_waterfall_video_shimmer
            shimmerHelper.prepare(false)
        }
        val itemAdapter = this.adapter
        if (itemAdapter != null) {
            itemAdapter.setThrottledItemClick(TagVideoItemClickListener(this))
        }
        val childAdapter = this.adapter
        if (childAdapter != null) {
            // Taps on the ad close button are throttled to one per 500 ms.
            childAdapter.setThrottledChildClick(
                R.id.iv_ad_close,
                500L,
                TheaterItemChangeListener(this)
            )
        }
        val refreshLayout = this.refreshLayout
        if (refreshLayout != null) refreshLayout.setOnLoadMoreListener(LoadMoreListener(this))
    }

    fun setHeaderAlpha(apply: Boolean) {
        val binding = this.binding
        if (binding is FragmentTheaterItemBinding) {
            // Opacity switches straight between 0 and 1, with no fade.
            binding.viewTopBg.alpha = if (apply) 1f else 0f
        }
    }

    /**
     * car true means banner mode: no top margin and a header inset of 130. False gives dpToPx(89)
     * plus the status bar height, or plus 0 before insets are known. For example, at density 3
     * with a 72 px status bar the margin is 267 + 72 = 339 px.
     */
    fun updateTopMargin(car: Boolean) {
        val i = if (car) {
            0
        } else {
            dpToPx(89) + (eventViewModel.systemBarsInsets.value?.statusBarHeight ?: 0)
        }
        val layout = this.refreshLayout
        if (layout != null) {
            // The cast assumes the parent container uses margin layout params. Assigning the
            // params back makes the new margin take effect.
            val refreshLayout = layout.layoutParams as ViewGroup.MarginLayoutParams
            refreshLayout.topMargin = i
            layout.layoutParams = refreshLayout
        }
        val margin = if (car) 130f else 0f
        val refreshLayout = this.refreshLayout
        if (refreshLayout != null) refreshLayout.setHeaderInsetStart(margin)
    }

    /**
     * When the list is at its top on return, the scroll sum is cleared and the header opacity is
     * reapplied.
     */
    override fun onResume() {
        super.onResume()
        val binding = this.contentBinding
        val recyclerView: RecyclerView? = (binding as LayoutRecyclerViewBinding?)?.recyclerView
        if (isAtTop(recyclerView)) {
            scrollY = 0
            setHeaderAlpha(scrollAlpha > 0f)
        }
    }

    override fun onStart() {
        super.onStart()
        // 父页面要求刷新时，首个分类重新加载数据
        if (position == 0) {
            // The parent's pending-refresh request is handled by the first tab only. It is cleared
            // before reloading so a later onStart does not reload again.
            if ((parentFragment as? TheaterFragment)?.pendingRefresh == true) {
                (parentFragment as? TheaterFragment)?.pendingRefresh = false
                shouldRefresh = false
                onRetry()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentLifecycleObserver?.let { parentFragment?.lifecycle?.removeObserver(it) }
        parentLifecycleObserver = null
        // Loaders are reset with the view, but the fields keep their instances, so a new view
        // reuses them rather than building new ones.
        bannerAdLoader?.reset()
        seriesAdLoader?.reset()
    }

    /**
     * Other tabs show shimmer placeholders, while the first tab posts an ActionRunnable to the
     * main handler. Both then request the list again with true, the same call onRefresh makes.
     */
    override fun onRetry() {
        if (this.position > 0) {
            shimmerHelper.show()
        } else {
            AppGlobals.mainHandler.post(ActionRunnable(this, 1))
        }
        viewModel.getCategoryVideos(true)
    }

    override fun onVisible() {
    }

    /**
     * true reloads, as in onRetry. false in onLoadMore asks for the next page.
     */
    override fun onRefresh() {
        (viewModel as TheaterItemViewModel).getCategoryVideos(true)
    }

    override fun onLoadMore() {
        (viewModel as TheaterItemViewModel).getCategoryVideos(false)
    }

    /**
     * Forwards the refresh layout's load-more callback to onLoadMore.
     */
    private class LoadMoreListener(private val fragment: TheaterItemFragment) : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) = fragment.onLoadMore()
    }

    /**
     * Wraps a lambda as a LiveData Observer so each observe call above can pass a block.
     */
    private class LiveDataObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }


    companion object {
        /**
         * 当Banner和剧集广告的位置可见时，尝试插入广告。
         * Inserts the banner & series ads once their positions are visible.
         */
        @JvmStatic
        fun insertAdsIfVisible(fragment: TheaterItemFragment) {
            // Returns early if the view is gone, if both ads are already in place, or if the
            // layout manager is not staggered.
            val rv = (fragment.contentBinding as LayoutRecyclerViewBinding?)?.recyclerView ?: return
            if (fragment.bannerAdAdded && fragment.seriesAdAdded) return
            val layoutManager = rv.layoutManager as? StaggeredGridLayoutManager ?: return
            val mStaggeredLayoutManager = layoutManager
            // Each array holds one position per column.
            val firstPositions = mStaggeredLayoutManager.findFirstVisibleItemPositions(IntArray(mStaggeredLayoutManager.spanCount))
            val lastPositions = mStaggeredLayoutManager.findLastVisibleItemPositions(IntArray(mStaggeredLayoutManager.spanCount))
            // The range runs from the first column's first visible item to the last column's last
            // visible item. A missing value becomes 0, and a negative last position is clamped to
            // 0. For example, with 2 columns, first [0, 1] and last [5, 6] give 0..6.
            val visibleRange = IntRange(firstPositions.firstOrNull().unboxIntOrZero(), lastPositions.lastOrNull().unboxIntOrZero().coerceAtLeast(0))
            logVerbose("visibleRange: $visibleRange, banner ad added: ${fragment.bannerAdAdded}, series ad added: ${fragment.seriesAdAdded}")
            // The banner needs position 0 on screen and a loader whose ad view has already
            // arrived.
            if (!fragment.bannerAdAdded && visibleRange.contains(0)) {
                val bannerLoader = fragment.bannerAdLoader
                if (bannerLoader != null && bannerLoader.adView != null) {
                    // The flag is set before the list changes, so a nested call cannot insert the
                    // banner twice.
                    fragment.bannerAdAdded = true

                    val item = TagVideoEntity(
                        viewType = 1,
                        banners = mutableListOf(BannerBean(isAdView = true)),
                        adEntity = bannerLoader.currentEntity,
                        adView = bannerLoader.adView
                    )

                    // If the list already starts with a banner row, the ad is put in as that row's
                    // first page and the row is refreshed with the "banner_ad" payload, instead of
                    // adding a second row.
                    if (fragment.adapter?.items?.firstOrNull()?.viewType == 1) {
                        val castedData = fragment.adapter?.items?.get(0)
                        if (castedData != null) castedData.adView = fragment.bannerAdLoader?.adView
                        if (castedData != null) castedData.adEntity = fragment.bannerAdLoader?.currentEntity
                        castedData?.banners = listOf(BannerBean(isAdView = true)) + castedData?.banners.orEmpty()
                        fragment.adapter?.notifyItemChanged(0, "banner_ad")
                    } else {
                        // Otherwise a new banner row goes in at index 0, which is still valid on
                        // an empty list. The top margin switches to banner mode and the list
                        // scrolls up so the new row is in view.
                        fragment.adapter?.apply { add(0.coerceAtMost(AdapterHelper.itemCount(this)), item) }
                        fragment.adapter?.notifyItemRangeChanged(0, 10, "")
                        fragment.updateTopMargin(true)
                        rv.scrollToPosition(0)
                    }
                    // One impression is reported per banner insertion.
                    fragment.bannerAdLoader?.reportImpression()
                }
            }
            // Visibility is tested against seriesIndex before any shift for a banner row.
            if (!fragment.seriesAdAdded && visibleRange.contains(fragment.seriesIndex)) {
                val seriesLoader = fragment.seriesAdLoader
                if (seriesLoader != null && seriesLoader.adView != null) {
                    fragment.seriesAdAdded = true
                    // A banner row at 0 pushes the slot down by one. With the default 2 the ad
                    // goes to 3, after the banner and two videos.
                    fragment.adapter?.items?.firstOrNull()?.let {
                        if (it.viewType == 1) {
                            ++fragment.seriesIndex
                        }
                    }
                    val currentLoader = fragment.seriesAdLoader
                    val item = TagVideoEntity(
                        viewType = 3,
                        adEntity = currentLoader?.currentEntity,
                        adView = currentLoader?.adView
                    )
                    // The index is capped at the item count, so a short list gets the ad at its
                    // end. For example, 2 items and index 3 insert it at 2.
                    fragment.adapter?.apply { add(fragment.seriesIndex.coerceAtMost(AdapterHelper.itemCount(this)), item) }
                    // Rows from the insertion point are refreshed with an empty payload, up to 10
                    // of them.
                    fragment.adapter?.notifyItemRangeChanged(fragment.seriesIndex, 10, "")
                    fragment.seriesAdLoader?.reportImpression()
                }
            }
        }
    }
}
