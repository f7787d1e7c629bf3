/*
 * Binds blocked-series entities to rows of ItemEditDislikeBinding: title, up to three tags, block
 * time and cover. Both the full bind and the payload bind end in bindCheckState. That method reads
 * the adapter-wide showCheckbox flag, so a payload notify is enough to show or hide every
 * checkbox.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ItemEditDislikeBinding
import ads.config.DislikeEntity

class DislikeAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<DislikeEntity, DislikeAdapter.VH>() {

    /**
     * One flag serves all rows. Changing it updates rows only after they are rebound, either fully
     * or with a payload.
     */
    var showCheckbox: Boolean = false

    override fun onBindViewHolder(holder: VH, position: Int, item: DislikeEntity?) {
        // A null item returns early, so a reused row keeps the views it had before. Only a payload
        // bind would still update its checkbox.
        item ?: return
        holder.binding.apply {
            tvTitle.text = item.seriesName
            // With limit 3, joinToString keeps three tags and ends with "...". For example, a, b,
            // c, d becomes "a | b | c | ...". A null tag list sets null text.
            tvTags.text = item.tagNames?.joinToString(separator = " | ", limit = 3)
            tvTime.text =
                R.string.block_time.formatString((item.createTime * 1000).formatDate("yyyy-MM-dd HH:mm"))
            ivImage.load(item.cover) {
                lifecycle(activity)
                // The requested image size is the dp sizes converted to pixels plus 100 on each
                // side.
                size(80.dpToPx + 100, 106.dpToPx + 100)
                setDefaultPlaceholder()
            }
        }
        bindCheckState(holder, item)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DislikeEntity?,
        payloads: List<Any>,
    ) {
        bindCheckState(holder, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEditDislikeBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    fun bindCheckState(holder: VH, item: DislikeEntity?) {
        holder.binding.ivSelect.run {
            // Visibility follows only showCheckbox. The selected state below still follows the
            // item.
            visibility = if (showCheckbox) {
                View.VISIBLE
            } else {
                View.GONE
            }
            isSelected = item?.selectType == 1
        }
    }

    class VH(val binding: ItemEditDislikeBinding) : RecyclerView.ViewHolder(binding.root)
}
