package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.databinding.ItemPalyTimingBinding
import ads.config.TimingEntity
import app.playback.PlaybackTiming

class TimingAdapter : BaseQuickAdapter<TimingEntity, TimingAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: TimingEntity?) {
        item ?: return
        // Selection is read from PlaybackTiming at bind time, so the rows only redraw after the
        // adapter is notified.
        val selectId = PlaybackTiming.timingStatus.id
        val selected = selectId == item.id
        // Every view is set for both states because recycled holders carry the previous row's
        // look.
        holder.timingBinding.apply {
            tvTitle.text = item.title
            tvTitle.isSelected = selected
            // The selected row gets bold text, the selected state and the check icon, while the
            // others are reset to defaults.
            tvTitle.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            ivSelect.isGone = !selected
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val inflate = ItemPalyTimingBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(inflate)
    }

    class VH(val timingBinding: ItemPalyTimingBinding) :
        RecyclerView.ViewHolder(timingBinding.root)

}
