/*
 * Binds the user's purchased series to list rows: cover, name, update status, how much was bought
 * and a status badge. Each bind reads only the given PurchasedBean, and the cover request is tied
 * to the activity's lifecycle rather than to the row.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchasedBean
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.databinding.ItemMyPurchasedBinding
import com.md.playlet.core.ui.R as UiR

// 我的购买
class MyPurchasedAdapter(
    val activity: AppCompatActivity
) : BaseQuickAdapter<PurchasedBean, MyPurchasedAdapter.VH>() {

    class VH(val binding: ItemMyPurchasedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMyPurchasedBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PurchasedBean?) {
        val binding = holder.binding
        binding.ivImage.load(item?.cover) {
            lifecycle(activity)
            setDefaultPlaceholder()
        }

        // 影视名称
        binding.tvTitle.text = item?.seriesName

        // 更新状态
        var updateStatus = when (item?.seriesProgress) {
            1 -> UiR.string.video_completed.getStringCompat()     // 完结
            2 -> UiR.string.video_updating.getStringCompat()      // 更新
            else -> null
        }
        // A seriesProgress of 2 adds two spaces and series_updated_to, filled with seriesCount,
        // after the updating text. A value of 1 shows the completed text alone, and any other
        // value, or a null item, leaves the text null.
        if (item?.seriesProgress == 2) {
            updateStatus = updateStatus + "  " + R.string.series_updated_to.formatString(item.seriesCount)
        }
        binding.tvUpdateStatus.text = updateStatus

        // 观影内容
        val payCount = item?.payCount.unboxIntOrZero()
        // A count of 0 reads as the whole video; otherwise, e.g., a payCount of 5 fills
        // purchased_program_count with 5.
        val text = if (payCount == 0){
            R.string.purchased_whole_video.getStringCompat()
        } else {
            R.string.purchased_program_count.formatString(payCount)
        }
        binding.tvPayContent.text = text

        // 状态
        val resId = when(item?.status) {
            0 -> R.drawable.ic_video_blocked        // 已屏蔽
            2 -> UiR.drawable.ic_video_taken_down     // 已下架
            3 -> UiR.drawable.ic_video_taken_down     // 已下架
            else -> 0
        }
        // The badge shows for every status except 1, a null item included. Statuses 0, 2 and 3
        // pick an icon, and any other shown status gets resource 0, which clears the image.
        binding.ivStatus.isVisible = item?.status != 1
        binding.ivStatus.setImageResource(resId)
    }

}
