/*
 * Binds SettingsItem rows with an icon, an optional title and content. It lets the cache-size row
 * be refreshed in place through a "content" payload, which rebinds only that text.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.databinding.ItemSettingsBinding
import ads.config.SettingsItem

class SettingsAdapter : BaseQuickAdapter<SettingsItem, SettingsAdapter.VH>() {

    class VH(val binding: ItemSettingsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(ItemSettingsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SettingsItem?
    ) {
        item ?: return
        holder.binding.run {
            title.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            // A null titleRes leaves the title untouched, so a reused holder keeps its previous
            // text.
            item.titleRes?.let { title.setText(it) }
            content.setText(item.content)
        }
    }

    /**
     * Shows the cache size on the clear-cache row (id 3).
     */
    fun setCacheSize(cacheSize: String) {
        // Only the first item with id 3 is changed, and if there is none nothing happens.
        val position = items.indexOfFirst { it.id == 3 }
        if (position >= 0) {
            items[position].content = cacheSize
            // The "content" payload sends the row through the payload overload below instead of a
            // full rebind.
            notifyItemChanged(position, "content")
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SettingsItem?,
        payloads: List<Any>
    ) {
        // This overload ignores which payloads arrived and only rewrites the content text.
        holder.binding.content.setText(item?.content)
    }
}
