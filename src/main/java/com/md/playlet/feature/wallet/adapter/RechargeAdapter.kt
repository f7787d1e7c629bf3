/*
 * Renders recharge goods as rows showing the coin count, bonus coins, price and an optional
 * discount label.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.purchase.GoodsBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.databinding.ItemRechargeBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 充值适配器
 */
class RechargeAdapter : BaseQuickAdapter<GoodsBean, RechargeAdapter.VH>() {

    class VH(val binding: ItemRechargeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemRechargeBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GoodsBean?) {
        // A null item returns early, so the recycled row keeps whatever the previous item bound.
        item ?: return
        // The amount goes through its string form into a BigDecimal, is rounded half-up to two
        // places and is turned into a Float. For example, 4.995 becomes 5.00 and prints as 5.0, so
        // trailing zeros are not kept.
        val amount = BigDecimal(item.amount.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

        // 当前货币数量
        holder.binding.tvCoin.text = item.coins
        // 赠送金币数量
        holder.binding.tvAdditionalCoin.text = item.giftCoins
        // 商品支付的数量
        holder.binding.tvAmount.text = "${item.amountSymbol}$amount"
        // 标签文字
        holder.binding.tvDiscount.let {
            // The label is hidden when discountText is null or empty.
            it.isVisible = !item.discountText.isNullOrEmpty()
            it.text = item.discountText
        }
    }

}
