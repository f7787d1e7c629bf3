/*
 * Shows batch-pay chapters as a list of titles whose selected state mirrors each chapter's
 * selectType. A full bind sets the chapter name and the selection, while a bind with payloads
 * refreshes only the selection and leaves the title as it was.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.purchase.BatchPayChapterBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.databinding.ItemProgramBatchPayBinding

class BatchPayAdapter(

) : BaseQuickAdapter<BatchPayChapterBean, BatchPayAdapter.VH>() {

    class VH(val binding: ItemProgramBatchPayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemProgramBatchPayBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BatchPayChapterBean?) {

        holder.binding.tvTitle.text = item?.chapterName

        // Only selectType 1 counts as selected; a null item or any other value leaves the title
        // unselected.
        holder.binding.tvTitle.isSelected = (item?.selectType == 1)

    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BatchPayChapterBean?, payloads: List<Any>) {
        holder.binding.tvTitle.isSelected = (item?.selectType == 1)
    }

}
