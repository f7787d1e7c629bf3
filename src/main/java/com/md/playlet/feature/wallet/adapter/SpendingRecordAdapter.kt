/*
 * Shows wallet bill records in one of two row layouts, recharge or consumption, chosen for the
 * whole list by the viewType field rather than per item. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder fills title, time and amount the same way for either holder,
 * telling them apart by class. The recharge layout's time column gets a fixed width that is
 * measured once and cached in timeWidth.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.config.WalletRecordEntity
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.wallet.databinding.ItemRecordConsumeBinding
import com.md.playlet.feature.wallet.databinding.ItemRecordRechargeBinding

/**
 * 账单记录适配器
 */
class SpendingRecordAdapter : BaseQuickAdapter<WalletRecordEntity, RecyclerView.ViewHolder>() {

    companion object {
        // 充值
        const val TYPE_RECHARGE = 0
    }

    /**
     * Every position reports this value, so it must be set before rows are created; 0 gives
     * recharge rows and any other value gives consumption rows.
     */
    var viewType = 0
    var timeWidth = 0           // 时间容器宽度

    override fun getItemViewType(position: Int, list: List<WalletRecordEntity>): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: WalletRecordEntity?) {
        if (holder is RechargeVH) {
            val binding = holder.binding
            binding.tvTitle.text = item?.brief
            // 时间为秒，格式化前换算为毫秒
            binding.tvTime.text = item?.let { (it.time * 1000).formatDate("yyyy-MM-dd HH:mm") }
            binding.tvAmount.text = item?.amount
            return
        }

        if (holder is ConsumeVH) {
            val binding = holder.binding
            binding.tvTitle.text = item?.brief
            binding.tvTime.text = item?.let { (it.time * 1000).formatDate("yyyy-MM-dd HH:mm") }
            binding.tvAmount.text = item?.amount
            return
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 充值记录
        if (viewType == TYPE_RECHARGE) {
            val binding = ItemRecordRechargeBinding.inflate(LayoutInflater.from(context), parent, false)

            // The width is measured only on the first recharge inflation: the width of a sample
            // string shaped like the date pattern, plus 1f passed through applyDimension,
            // truncated to Int. Every later row reuses it, so the time columns line up.
            if (timeWidth == 0) {
                val timeStr = "0000-00-00 00:00"
                val timeLength = binding.tvTime.paint.measureText(timeStr)
                timeWidth = (timeLength + 1f.applyDimension(1)).toInt()

                logError("imagineLength: $timeLength, timeLength: $timeWidth")
            }


            binding.tvTime.updateConstraintParams {
                it.width = timeWidth
            }
            return RechargeVH(binding)
        }

        // 消耗记录
        val binding = ItemRecordConsumeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ConsumeVH(binding)
    }


    class ConsumeVH(val binding: ItemRecordConsumeBinding) : RecyclerView.ViewHolder(binding.root)
    class RechargeVH(val binding: ItemRecordRechargeBinding) : RecyclerView.ViewHolder(binding.root)
}
