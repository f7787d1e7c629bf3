/*
 * Renders ad items in the waterfall list. onCreate inflates the ad item layout into an
 * AdWaterfallVH. onBind shows the close icon according to the item's ad data and moves the item's
 * ready-made ad view into the holder's container. Ad items occupy a single column rather than
 * spanning the grid.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.feature.theater.databinding.ItemWaterfallAdBinding

class AdWaterfallDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<TagVideoEntity, AdWaterfallVH> {

    override fun isFullSpanItem(itemType: Int): Boolean = false

    override fun onBind(holder: AdWaterfallVH, position: Int, data: TagVideoEntity?) {
        // The close icon stays hidden when the item, its ad entity or its closeButton flag is
        // null.
        holder.binding.ivAdClose.isVisible = data?.adEntity?.closeButton ?: false
        val adView = data?.adView
        if (adView != null) {
            (adView.parent as? ViewGroup)?.removeView(adView) // 从旧父布局中移除
            holder.binding.flAdContainer.apply {
                // Reused holders may still hold another ad's view.
                removeAllViews() // 防止旧View残留
                addView(adView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdWaterfallVH {
        val binding = ItemWaterfallAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdWaterfallVH(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }
}
