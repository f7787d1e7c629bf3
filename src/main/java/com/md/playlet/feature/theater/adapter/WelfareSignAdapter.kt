/*
 * Binds daily sign-in reward rows, choosing a wide seven-day cell or a normal cell from each
 * item's viewType. Full binds first write the coin amount text and then call the shared bindItem.
 * Payload binds call only bindItem, so they refresh icons, sizes and claimed state but leave the
 * amount text as it was. bindStatus drives both the selector state and the status label from
 * reward.status.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setAbsoluteSize
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemWelfareSign2Binding
import com.md.playlet.feature.theater.databinding.ItemWelfareSignBinding
import ads.config.SignRewardEntity

class WelfareSignAdapter : BaseQuickAdapter<SignRewardEntity, RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Does nothing for a null reward, and leaves any holder that is neither SevenDaysVH nor
         * NormalVH untouched.
         */
        fun bindItem(holder: RecyclerView.ViewHolder, reward: SignRewardEntity?) {
            reward ?: return
            if (holder is SevenDaysVH) {
                // Large screens (tablets) use the bigger seven-day artwork and a centered amount.
                val smallestScreenWH: Boolean =
                    AppGlobals.getApp().resources.configuration.smallestScreenWidthDp >= 600
                val leftRes: Int
                val rightRes: Int
                if (smallestScreenWH) {
                    leftRes = R.drawable.ic_days7_left_big
                    rightRes = R.drawable.ic_days7_right_big
                } else {
                    leftRes = R.drawable.ic_days7_left
                    rightRes = R.drawable.ic_days7_right
                }
                val ivIcon = holder.binding.ivIcon
                ivIcon.setImageResource(leftRes)
                val ivRight = holder.binding.ivRight
                ivRight.setImageResource(rightRes)
                val leftLp =
                    ivIcon.layoutParams
                // The widths switch together with the artwork chosen above: 137 and 78 dp on wide
                // screens, 107 and 63 dp otherwise.
                leftLp.width = dpToPx(if (smallestScreenWH) 137 else 107)
                ivIcon.setLayoutParams(leftLp)
                val rightLp = ivRight.layoutParams
                rightLp.width = dpToPx(if (smallestScreenWH) 78 else 63)
                ivRight.setLayoutParams(rightLp)
                val amountView = holder.binding.tvAmount
                amountView.setGravity(if (smallestScreenWH) Gravity.CENTER else Gravity.START)
                val lp =
                    amountView.getLayoutParams() as ConstraintLayout.LayoutParams
                // On wide screens the centered amount has no side margins; otherwise it sits 76 dp
                // from the left and keeps 18 dp on the right.
                lp.leftMargin = if (smallestScreenWH) 0 else dpToPx(76)
                lp.rightMargin = if (smallestScreenWH) 0 else dpToPx(18)
                amountView.setLayoutParams(lp)
                val tvStatus = holder.binding.tvStatus
                bindStatus(amountView, tvStatus, reward)
            } else if (holder is NormalVH) {
                // A claimed day shows the grey check icon, and an unclaimed one shows the coin.
                val iconRes: Int = if (reward.status) {
                    com.md.playlet.core.ui.R.drawable.ic_select_grey
                } else {
                    com.md.playlet.core.ui.R.drawable.ic_coin
                }
                val icCoin = holder.binding.ivCoin
                icCoin.setImageResource(iconRes)
                val amountView = holder.binding.tvAmount
                val tvStatus = holder.binding.tvStatus
                bindStatus(amountView, tvStatus, reward)
            }
        }

        /**
         * Marks both views selected for a claimed reward so their selectors switch together. It
         * then reads the label from the status view's just-set state: the claimed string, or the
         * day-number string filled with reward.days, such as 3.
         */
        fun bindStatus(
            amountView: TextView,
            statusView: TextView,
            reward: SignRewardEntity
        ) {
            amountView.setSelected(reward.status)
            statusView.setSelected(reward.status)
            statusView.text =
                if (statusView.isSelected()) {
                    R.string.welfare_got.getStringCompat()
                } else {
                    R.string.welfare_days_number.formatString(reward.days)
                }
        }
    }

    /**
     * A missing item or a null viewType goes through unboxIntOrZero, and onCreateViewHolder treats
     * every value other than 2 as a normal cell.
     */
    override fun getItemViewType(position: Int, list: List<SignRewardEntity>): Int {
        return list.getOrNull(position)?.viewType.unboxIntOrZero()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            SevenDaysVH(ItemWelfareSign2Binding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            NormalVH(ItemWelfareSignBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        reward: SignRewardEntity?
    ) {
        if (reward == null) return
        // Built once from reward.coins and reused below as the span target.
        val amount =
            R.string.welfare_coin_amount1.formatString(reward.coins)
        if (holder is SevenDaysVH) {
            // The seven-day cell nests the amount inside a second string and enlarges only that
            // substring with setAbsoluteSize(16).
            val builder = SpanRangeBuilder(
                R.string.welfare_coin_amount2.formatString(amount)
            )
            builder.setRangeByTarget(amount)
            builder.setAbsoluteSize(16)
            builder.setIntoTextView(holder.binding.tvAmount)
        } else if (holder is NormalVH) {
            holder.binding.tvAmount.text = amount
        }
        // Runs after the amount text is set, so status, icons and layout are applied last.
        bindItem(holder, reward)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        reward: SignRewardEntity?,
        payloads: List<Any>
    ) {
        // Payload updates skip the amount text and reapply only icons, sizes and status.
        bindItem(holder, reward)
    }

    class SevenDaysVH(val binding: ItemWelfareSign2Binding) :
        RecyclerView.ViewHolder(binding.root)

    class NormalVH(val binding: ItemWelfareSignBinding) :
        RecyclerView.ViewHolder(binding.root)
}
