/*
 * Lists the chapters of a purchased series as plain rows that show only each chapter's name. A
 * null item sets the title to null, and rows are inflated from the taken-down program layout with
 * no click or selection handling in this adapter.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchasedDetailBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.databinding.ItemTakenDownProgramBinding

class PurchasedTakenDownAdapter(

) : BaseQuickAdapter<PurchasedDetailBean.ChapterBean, PurchasedTakenDownAdapter.VH>() {

    class VH(val binding: ItemTakenDownProgramBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemTakenDownProgramBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PurchasedDetailBean.ChapterBean?) {
        holder.binding.tvTitle.text = item?.chapterName
    }

}
