/*
 * Binds language entries to rows of ItemLanguageBinding. It keeps two shared values: the selected
 * index, and whether the app follows the system language. A full bind applies both. A payload bind
 * applies only the parts named by "select" or "follow_sys".
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.databinding.ItemLanguageBinding
import ads.config.LanguageEntity

class LanguageSettingAdapter : BaseQuickAdapter<LanguageEntity, LanguageSettingAdapter.VH>() {
    /**
     * A value of -1 matches no position, so no row shows the check icon.
     */
    var selectedIndex = -1
    /**
     * When true, every icon is drawn at half opacity, titles are marked selected, and no check
     * icon shows, whatever selectedIndex is.
     */
    var followSystem = false

    override fun onBindViewHolder(holder: VH, position: Int, item: LanguageEntity?) {
        val binding = holder.binding
        binding.tvTitle.text = item?.title
        // A null item or icon passes 0 to setImageResource.
        binding.ivIcon.setImageResource(item?.icon ?: 0)
        binding.ivIcon.alpha = if (followSystem) 0.5f else 1.0f
        binding.tvTitle.isSelected = followSystem
        updateSelectIcon(holder, position)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: LanguageEntity?,
        payloads: List<Any>
    ) {
        // Payloads other than these two strings change nothing, because this override never falls
        // back to the full bind.
        if (payloads.contains("select")) {
            updateSelectIcon(holder, position)
        }
        if (payloads.contains("follow_sys")) {
            holder.binding.ivIcon.alpha = if (followSystem) 0.5f else 1.0f
            holder.binding.tvTitle.isSelected = followSystem
            updateSelectIcon(holder, position)
        }
    }

    override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
    ): VH {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    fun updateSelectIcon(holder: VH, position: Int) {
        // The icon shows only for the row at selectedIndex, and only while followSystem is false.
        holder.binding.ivSelect.isVisible = position == selectedIndex && !followSystem
    }

    class VH(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
