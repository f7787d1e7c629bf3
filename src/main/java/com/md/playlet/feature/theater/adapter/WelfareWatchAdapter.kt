/*
 * Binds watch-time reward stages, each with a coin amount, a minutes label and a claim status
 * inside a nested time layout. The status code picks the label, selected state and typeface. The
 * row position picks the parent edges the time layout is constrained to.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bean.WatchRewardBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemWelfareWatchRewardBinding

class WelfareWatchAdapter : BaseQuickAdapter<WatchRewardBean, WelfareWatchAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(
            ItemWelfareWatchRewardBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        reward: WatchRewardBean?
    ) {
        reward ?: return
        val amount =
            R.string.welfare_coin_amount1.formatString(reward.coin)
        val time =
            R.string.watch_minutes.formatString(reward.stage)
        val status = reward.status
        val timeLayout = holder.binding.layoutTime
        timeLayout.binding.tvAmount.text = amount
        timeLayout.binding.tvTime.text = time
        // Status 1 maps to the claimed text, 2 to the claim text and 3 to the pending text; any
        // other status yields null, and the current text is left unchanged.
        val textId: Int?
        textId = when (status) {
            1 -> {
                R.string.welfare_got2
            }

            2 -> {
                R.string.welfare_get
            }

            3 -> {
                R.string.welfare_get_pending
            }

            else -> {
                null
            }
        }
        // Statuses 1 and 3 show selected in the regular typeface; every other status is unselected
        // and bold.
        val background = status == 1 || status == 3
        val statusView: TextView = timeLayout.binding.tvStatus
        statusView.isSelected = background
        statusView.typeface = if (background) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        if (textId != null) {
            statusView.setText(textId)
        }
        val lp = timeLayout.layoutParams as ConstraintLayout.LayoutParams
        // The first row is pinned to the start edge, the last to the end edge, and middle rows to
        // both, which centers them. With three items, index 0 hugs the start, 2 the end and 1 sits
        // centered. A single item matches position 0 first, so it is pinned to the start only.
        if (position == 0) {
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else if (position == items.lastIndex) {
            lp.startToStart = ConstraintLayout.LayoutParams.UNSET
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        timeLayout.layoutParams = lp
    }

    class VH(val binding: ItemWelfareWatchRewardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
