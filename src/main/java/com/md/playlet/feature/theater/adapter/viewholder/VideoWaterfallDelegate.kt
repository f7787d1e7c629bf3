/*
 * Renders video cards in the waterfall list. For each item, onBind loads the cover with Coil, sets
 * the series title and rebuilds the tag chips. The cover request is sized to the card's column
 * width and tied to the fragment's lifecycle. The fragment also supplies the inflater used for the
 * tag chips, and onCreate only inflates the card layout.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.request.target
import coil3.size.Size
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.theater.databinding.ItemVideoTag2Binding
import com.md.playlet.feature.theater.databinding.ItemWaterfallVideoBinding
import com.md.playlet.feature.theater.fragment.TheaterItemFragment

class VideoWaterfallDelegate(private val fragment: TheaterItemFragment) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<TagVideoEntity, VideoWaterfallVH> {

    /**
     * Each video card occupies one column.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = false

    override fun onBind(holder: VideoWaterfallVH, position: Int, data: TagVideoEntity?) {
        val bean = data?.videoBean
        val binding = holder.binding

        // 加载封面图
        binding.ivImage.let {
            val imageLoader = SingletonImageLoader.get(it.context)
            val request = ImageRequest.Builder(it.context).apply {
                data(bean?.cover)
                target(it)
                // Coil waits until the fragment is started before running the request and cancels
                // it when the fragment is destroyed.
                lifecycle(fragment)
                val cfg = AppGlobals.getApp().resources.configuration
                // Screens whose smallest width is at least 600dp get 4 columns, and all others get
                // 2.
                val columns = if (cfg.smallestScreenWidthDp >= 600) 4 else 2
                val gapTotal = 13.dpToPx * (columns - 1) // 列间距总和
                // As an example, a 1080px screen with 32dp at 96px and one 39px gap gives (1080 -
                // 96 - 39) / 2 + 100 = 472 + 100 = 572px, using integer division.
                val imageWidth = (getScreenWidth() - 32.dpToPx - gapTotal) / columns + 100
                // Height is width divided by 0.75, a 3:4 portrait frame, so a width of 572 gives
                // 762 after truncation.
                val imageHeight = (imageWidth / 0.75F).toInt()
                val size = Size(imageWidth, imageHeight)
                size(size) // 设置缩放到的目标尺寸
                setDefaultPlaceholder()
            }.build()
            // The load runs asynchronously, and the result is delivered to ivImage through
            // target().
            imageLoader.enqueue(request)
        }

        // 剧名
        binding.tvTitle.text = bean?.seriesName

        // 标签
        val llTags = binding.llTags
        // A recycled holder still carries the chips from its previous item, so they are cleared
        // first.
        llTags.removeAllViews()
        // The row is hidden when the item, its video bean or its tag list is null or empty.
        llTags.isVisible = !bean?.tagNames.isNullOrEmpty()
        if(null!= bean){
            // At most the first two tags become chips, and none are added when bean is null.
            bean.tagNames?.take(2)?.forEach { tag ->
                fragment.layoutInflater?.let { inflater ->
                    ItemVideoTag2Binding.inflate(inflater).apply {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Each chip gets a 4dp end margin, which spaces it from the next chip.
                        layoutParams.marginEnd = 4.dpToPx
                        tvTag.text = tag
                        llTags.addView(root, layoutParams)
                    }
                }
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VideoWaterfallVH {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemWaterfallVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoWaterfallVH(binding)
    }
}
