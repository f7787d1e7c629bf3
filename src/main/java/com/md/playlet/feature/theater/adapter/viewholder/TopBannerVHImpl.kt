/*
 * Binds the theater page's top banner row inside a multi-type list adapter. The row is a pager of
 * banner pages with a blurred background image behind it. bindBanner configures the pager and
 * gives it an InnerAdapter, which renders each page either as an ad view or as a cover image.
 * bindBanner also ties the pager to the fragment lifecycle, and onViewRecycled undoes that tie.
 * Whenever the selected page changes, its cover is loaded blurred into the top background.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.cast.y_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.BannerScrollListener
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.lifecycle
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.R as CoreR
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemBannerBinding
import com.md.playlet.feature.theater.fragment.TheaterItemFragment
import com.md.playlet.feature.theater.widget.CustomBannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.constants.PageStyle
import coil3.SingletonImageLoader
import coil3.size.Size
import coil3.size.SizeResolver
import blur.BlurTransformation

class TopBannerVHImpl(@JvmField val fragment: TheaterItemFragment) :
    BaseMultiItemAdapter.OnMultiItem<TagVideoEntity, RecyclerView.ViewHolder>() {

    /**
     * Reports every item type as full span, so the banner row takes the whole width.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: TagVideoEntity?) {
        bindBanner(holder as TopBannerVH, item)
    }

    /**
     * Partial rebinds redraw the banner only when the payload list includes "banner_ad"; any other
     * payload leaves the row as it is.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: TagVideoEntity?, list: List<Any>) {
        if (list.contains("banner_ad")) {
            bindBanner(holder as TopBannerVH, item)
        }
    }

    override fun onCreate(context: Context, group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBannerBinding.inflate(LayoutInflater.from(context), group, false)
        return TopBannerVH(binding)
    }

    private fun bindBanner(holder: TopBannerVH, item: TagVideoEntity?) {
        val bannerView = holder.binding.bannerViewPager as CustomBannerViewPager<BannerBean>
        val fragment = fragment
        val lp = bannerView.layoutParams as ConstraintLayout.LayoutParams
        // Status bar height falls back to 0 when no inset value is available, leaving the pager
        // just 89 dp from the top.
        val statusBarHeight = f0_2.b().systemBarsInsets.value?.statusBarHeight ?: 0
        lp.topMargin = dpToPx(89) + statusBarHeight
        bannerView.layoutParams = lp
        // customLoop is true when at least one banner is an ad page. For banners [image, ad,
        // image] it is true and listSize becomes 3, while a null item gives false and 0.
        val customLoop = item?.banners?.find { it.isAdView } != null
        bannerView.customLoop = customLoop
        bannerView.listSize = item?.banners?.size.orZero()
        logDebug("onBind, customLoop: ${bannerView.customLoop}, pageSize: ${bannerView.listSize}")

        val yokeDis = 8
        bannerView.setPageMargin(yokeDis)
        bannerView.setPageStyle(PageStyle.NORMAL, .8f)
        // The last argument tells the close action whether the pager loops, which is the opposite
        // of customLoop.
        val removeCallback = BannerCloseAction(
            this,
            bannerView,
            item,
            bannerView,
            !customLoop
        )
        bannerView.setAdapter(InnerAdapter(fragment, item, removeCallback))
        // 必须设置生命周期感知
        val lifecycle = fragment.lifecycle
        // Added on every bind; onViewRecycled removes it so a recycled holder stops observing the
        // fragment.
        lifecycle.addObserver(bannerView)
        bannerView.setLifecycleRegistry(lifecycle)

        // Banners that contain an ad page have looping turned off and auto-play disabled.
        bannerView.setCanLoop(!customLoop)
        if (customLoop) {
            bannerView.setAutoPlay(false)
        }

        val pageHelper = y_2(bannerView, 4)
        bannerView.adapter?.setPageClickListener(BannerScrollListener(bannerView, pageHelper))
        // 切换页面时用当前封面更新顶部模糊背景
        bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                holder.binding.ivTopBg.run {
                    // Indexes the pager's current data, not item.banners, so it follows whatever
                    // list create() last set.
                    val url = bannerView.getData()[position].cover
                    val imageLoader = SingletonImageLoader.get(context)
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .lifecycle(fragment)
                        .transformations(BlurTransformation(AppGlobals.getApp(), 12f, 8f))
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        })

        bannerView.create(item?.banners)
        // Looping starts only for fresh data: a cached item or a null item leaves the pager still.
        // Banners without ads start at once with startLoopNow, and banners with an ad page use
        // startLoop.
        if (item?.isCache == false) {
            if (!customLoop) {
                bannerView.startLoopNow()
            } else {
                bannerView.startLoop()
            }
        }

        // Seeds the blurred background from the first banner's cover, and later page selections
        // replace it through the callback above. A null or empty banner list passes null data to
        // the request.
        holder.binding.ivTopBg.run {
            val url = item?.banners?.firstOrNull()?.cover
            val imageLoader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .lifecycle(fragment)
                .transformations(BlurTransformation(AppGlobals.getApp(), 12f, 8f))
                .build()
            imageLoader.enqueue(request)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bannerView = (holder as TopBannerVH).binding.bannerViewPager
        val fragment = fragment
        // Pairs with the addObserver call in bindBanner.
        fragment.lifecycle.removeObserver(bannerView)
    }

    /**
     * Renders banner pages from one layout holding both an ad container and an image. bindData
     * fills one part and clears the other, so a reused page never keeps stale content of the other
     * kind.
     */
    class InnerAdapter(
        private val fragment: TheaterItemFragment,
        private val entity: TagVideoEntity?,
        @JvmField
        val removeCallback: BannerCloseAction
    ) : BaseBannerAdapter<BannerBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner_image
        }

        override fun bindData(
            holder: BaseViewHolder<BannerBean>?,
            data: BannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val adContainer = holder?.findViewById<FrameLayout>(R.id.fl_banner_ad_container)
            val closeIcon = holder?.findViewById<ImageView>(R.id.iv_banner_ad_close)
            if (data?.isAdView == true) {
                val entity = entity
                if (adContainer != null) {
                    adContainer.removeAllViews()
                    entity?.adView?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                        adContainer.addView(it)
                    }
                }
                closeIcon?.run {
                    // The close icon shows only when the ad entity's closeButton is true; a null
                    // entity or ad entity hides it.
                    visibility =
                        if (entity?.adEntity?.closeButton == true) View.VISIBLE else View.GONE
                    // The click handler receives the page position, the page count and this
                    // adapter.
                    setOnClickListener(ClickListener(position, pageSize, this@InnerAdapter))
                }
            } else {
                adContainer?.removeAllViews()
                closeIcon?.visibility = View.GONE
                holder?.findViewById<ImageView>(R.id.iv_image)?.run {
                    val imageUrl = data?.cover
                    val imageLoader = SingletonImageLoader.get(context)
                    // The requested height is 0.558 of this width, so a width of 1000 px asks for
                    // 1000 × 558.
                    val width = getScreenWidth() - dpToPx(24) + 300
                    val request = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .size(
                            resolver = SizeResolver(
                                Size(width, (width * 0.558f).toInt())
                            )
                        )
                        .lifecycle(fragment)
                        .error(CoreR.drawable.ic_default)
                        .placeholder(CoreR.drawable.ic_default)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder<BannerBean>) {
            super.onViewRecycled(holder)
            val adContainer = holder.findViewById<FrameLayout?>(R.id.fl_banner_ad_container)
            // Emptying the container on recycle releases the ad view, so a later bind can attach
            // it to another page.
            adContainer?.removeAllViews()
        }
    }
}
