/*
 * Grid adapter whose rows are either selectable category cells or section titles, chosen by each
 * TitleEntity's visibility value. A value of 0 gives a CategoryVH, and any other value gives a
 * TitleVH that spans the full row. The adapter holds selectedPosition. A full bind sets the text
 * and the selection, while a bind with payloads only refreshes the selected state of category
 * cells, so a selection change can be redrawn without rebinding text.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.feature.theater.databinding.ItemCategoryBinding
import com.md.playlet.feature.theater.databinding.ItemCategoryTitleBinding
import ads.config.TitleEntity

/**
 * 分类适配器，支持分类和标题两种类型显示
 */
class CategoryAdapter : BaseQuickAdapter<TitleEntity, RecyclerView.ViewHolder>() {
    /**
     * Adapter position of the selected category. The starting value -1 matches no row, so nothing
     * is selected until a caller sets a position.
     */
    var selectedPosition = -1

    /**
     * An out-of-range position gives null from getOrNull, which goes through unboxIntOrZero just
     * like a null visibility. For example, visibility 2 yields a title row and visibility 0 yields
     * a category cell.
     */
    override fun getItemViewType(position: Int, list: List<TitleEntity>): Int {
        return list.getOrNull(position)?.visibility.unboxIntOrZero()
    }

    override fun isFullSpanItem(viewType: Int): Boolean {
        // Also true for the title rows, every type but 0.
        return super.isFullSpanItem(viewType) || viewType != 0
    }

    /**
     * A null item leaves the holder as it was. Title rows ignore the selection, so only CategoryVH
     * compares position with selectedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TitleEntity?) {
        item ?: return
        val text = item.text

        when (holder) {
            is CategoryVH -> {
                holder.binding.run {
                    tvCategory.text = text
                    tvCategory.isSelected = position == selectedPosition
                }
            }

            is TitleVH -> {
                holder.binding.tvTitle.text = text
            }
        }
    }

    /**
     * A payload bind changes only the selected flag of category cells and leaves their text as it
     * was. Title rows are not touched.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: TitleEntity?,
        payloads: List<Any>
    ) {
        when (holder) {
            is CategoryVH -> {
                holder.binding.tvCategory.isSelected = position == selectedPosition
            }
        }
    }

    /**
     * Any nonzero view type inflates a title row, not just one particular value.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CategoryVH(
                ItemCategoryBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        } else {
            TitleVH(
                ItemCategoryTitleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    class CategoryVH(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    class TitleVH(val binding: ItemCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
