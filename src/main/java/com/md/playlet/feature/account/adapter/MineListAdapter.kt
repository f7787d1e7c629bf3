/*
 * Shows bookmark entities in a grid, with a holder chosen by each entity's viewType. All three
 * holders expose a title, content and image view, so binding goes through bindItem. The columns
 * value is read on every image request to size the cover.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.v0_2
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.account.databinding.ItemMineCollectBinding
import com.md.playlet.feature.account.databinding.ItemMineLikeBinding
import com.md.playlet.feature.account.fragment.MineItemFragment
import ads.config.BookmarkEntity

class MineListAdapter(val fragment: MineItemFragment) : BaseQuickAdapter<BookmarkEntity, RecyclerView.ViewHolder>() {

    /**
     * Divides the screen width in bindItem, so it must be above zero.
     */
    var columns: Int = 3

    override fun getItemViewType(position: Int, list: List<BookmarkEntity>): Int {
        // getOrNull and unboxIntOrZero turn an out-of-range position or a null viewType into 0,
        // which gets the history holder.
        val bookmarkEntity = list.getOrNull(position)
        return bookmarkEntity?.viewType.unboxIntOrZero()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = when (viewType) {
            // Type 1 collects and 2 likes, and any other type is history, which reuses the collect
            // layout.
            1 -> {
                val viewBinding = ItemMineCollectBinding.inflate(LayoutInflater.from(context), parent, false)
                CollectVH(viewBinding)
            }
            2 -> {
                val viewBinding = ItemMineLikeBinding.inflate(LayoutInflater.from(context), parent, false)
                LikeVH(viewBinding)
            }
            else -> {
                val viewBinding = ItemMineCollectBinding.inflate(LayoutInflater.from(context), parent, false)
                HistoryVH(viewBinding)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: BookmarkEntity?) {
        item ?: return
        // Any holder type not listed ends the bind without changes.
        val vh = when (holder) {
            is CollectVH -> holder.binding.run { Triple(tvTitle, tvContent, ivImage) }
            is LikeVH -> holder.binding.run { Triple(tvTitle, tvContent, ivImage) }
            is HistoryVH -> holder.binding.run { Triple(tvTitle, tvContent, ivImage) }
            else -> return
        }
        val (tvTitle, tvContent, ivImage) = vh
        bindItem(item, tvTitle, tvContent, ivImage)
    }

    fun bindItem(item: BookmarkEntity, tvTitle: TextView, tvContent: TextView, ivImage: ImageView) {
        tvTitle.text = item.seriesName
        tvContent.text = v0_2.a(item)
        val url = item.cover
        ivImage.load(url) {
            // Request the cover at the size of one grid column
            val gap = 12.dpToPx * (columns - 1)
            // As an example, with 3 columns and dpToPx scaling by 3 on a 1080 px screen, the gap
            // is 72 and the width is (1080 - 96 - 72) / 3 + 100 = 404 px.
            val width = (getScreenWidth - 32.dpToPx - gap) / columns + 100
            // Height is the width divided by 0.75, a 3:4 portrait shape, so 404 gives 538 after
            // truncation.
            val height = (width / 0.75f).toInt()
            size(width, height)
            // The request is tied to the fragment's lifecycle rather than an activity.
            lifecycle(fragment)
            setDefaultPlaceholder()
        }
    }

    class CollectVH(val binding: ItemMineCollectBinding) : RecyclerView.ViewHolder(binding.root)
    class LikeVH(val binding: ItemMineLikeBinding) : RecyclerView.ViewHolder(binding.root)
    class HistoryVH(val binding: ItemMineCollectBinding) : RecyclerView.ViewHolder(binding.root)
}
