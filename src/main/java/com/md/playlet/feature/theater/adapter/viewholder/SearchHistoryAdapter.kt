/*
 * Lists search history strings in a quick adapter whose last position is a tail row.
 * getItemViewType picks the row type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills only history rows, giving each its text and a clock icon.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemSearchTailBinding
import com.md.playlet.feature.theater.databinding.ItemSearchingBinding

class SearchHistoryAdapter : BaseQuickAdapter<String, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int, list: List<String>): Int {
        // With four items lastIndex is 3, so positions 0 to 2 are history rows (type 0) and
        // position 3 is the tail (type 1); a single item yields only the tail.
        return if (position < list.lastIndex) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
        if (holder is VH) {
            holder.binding.apply {
                tvTitle.text = item
                ivIcon.setImageResource(R.drawable.ic_time)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemSearchingBinding.inflate(LayoutInflater.from(context), parent, false)
            VH(binding)
        } else {
            val s = ItemSearchTailBinding.inflate(LayoutInflater.from(context), parent, false)
            return TailVH(s.root)
        }
    }

    class VH(val binding: ItemSearchingBinding) : RecyclerView.ViewHolder(binding.root)
    class TailVH(view: View) : RecyclerView.ViewHolder(view)
}
