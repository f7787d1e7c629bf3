/*
 * Shows a list of report reasons as text rows. Each row is marked selected only when its position
 * equals selectedPosition, and a full bind also sets the row's text from the item's content.
 */
package com.md.playlet.feature.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bean.ReportBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.common.databinding.ItemReportReasonBinding

class ReportAdapter : BaseQuickAdapter<ReportBean, ReportAdapter.VH>() {
    /**
     * Index of the highlighted row. -1 matches no position, so no row is selected. Nothing here
     * changes it, so whoever sets it must also tell the adapter to rebind the rows.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: VH, position: Int, item: ReportBean?) {
        holder.binding.text.text = item?.content
        holder.binding.text.isSelected = position == selectedPosition
    }

    // Partial rebind only refreshes the selection state
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ReportBean?,
        payloads: List<Any>
    ) {
        holder.binding.text.isSelected = position == selectedPosition
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding = ItemReportReasonBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: ItemReportReasonBinding) :
        RecyclerView.ViewHolder(binding.root)

}
