/*
 * Shows the chapter range tabs with the tab at selectedPosition highlighted and a divider after
 * every tab but the last.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.databinding.ItemProgramTitleBinding
import app.bean.ChapterRange

class ProgramTitleAdapter : BaseQuickAdapter<ChapterRange, ProgramTitleAdapter.VH>() {
    class VH(val binding: ItemProgramTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * NO_POSITION highlights nothing; callers change it and then notify with a payload to refresh
     * the affected tabs.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(ItemProgramTitleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ChapterRange?) {
        item ?: return
        holder.binding.apply {
            tvTitle.text = item.formatRange()
            viewLine.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
            tvTitle.isSelected = position == selectedPosition
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ChapterRange?,
        payloads: List<Any>
    ) {
        // Any payload refreshes only the highlight, leaving the text and divider as they were last
        // bound.
        holder.binding.tvTitle.isSelected = position == selectedPosition
    }
}
