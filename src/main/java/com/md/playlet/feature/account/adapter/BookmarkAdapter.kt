/*
 * Binds bookmark entities to rows of ItemEditBookmarkBinding. A full bind fills the title,
 * content, time, cover and selection state. A bind with payloads refreshes only the selection
 * marker.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.v0_2
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.account.databinding.ItemEditBookmarkBinding
import ads.config.BookmarkEntity

class BookmarkAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<BookmarkEntity, BookmarkAdapter.VH>() {

    /**
     * A position past the end of the list, or a null viewType, sends null into unboxIntOrZero.
     */
    override fun getItemViewType(position: Int, list: List<BookmarkEntity>): Int {
        return list.getOrNull(position)?.viewType.unboxIntOrZero()
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BookmarkEntity?) {
        holder.binding.apply {
            tvTitle.text = item?.seriesName
            // The whole item, even when null, is passed to v0_2.a. Its return value becomes the
            // content text.
            tvContent.text = v0_2.a(item)
            // createTime is multiplied by 1000 before formatting; for example, 1700000000 becomes
            // 1700000000000. A null item leaves the time text null.
            tvTime.text = item?.let { (it.createTime * 1000).formatDate("yyyy-MM-dd HH:mm") }
            ivImage.load(item?.cover) {
                lifecycle(activity)
                setDefaultPlaceholder()
            }
            // Only selectType 1 marks the row selected. Any other value, or a null item, clears
            // the marker.
            ivSelect.isSelected = item?.selectType == 1
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: BookmarkEntity?,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            // Any payload reaches this override, so a selection toggle does not reload the cover
            // or reformat the text.
            ivSelect.isSelected = item?.selectType == 1
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEditBookmarkBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: ItemEditBookmarkBinding) : RecyclerView.ViewHolder(binding.root)
}
