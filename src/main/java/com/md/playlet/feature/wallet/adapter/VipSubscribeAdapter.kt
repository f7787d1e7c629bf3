/*
 * Binds VIP subscription goods to cards with a title, a description, a struck-through original
 * price, a recommend tag, up to six rights icons and a shimmer highlight. Rights rows are inflated
 * with the activity's layout inflater, and their images load under the activity's lifecycle. The
 * shimmer is built on each bind, attached to rootView2 and then started by hand.
 */
package com.md.playlet.feature.wallet.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.purchase.GoodsBean
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.widget.shimmer.ShimmerConfig
import com.md.playlet.feature.wallet.databinding.ItemVipSubscribeBinding
import com.md.playlet.feature.wallet.databinding.ItemVipSubscribeRightsBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * VIP 订阅适配器
 */
class VipSubscribeAdapter(
    val activity: AppCompatActivity
) : BaseQuickAdapter<GoodsBean, VipSubscribeAdapter.VH>() {

    class VH(val binding: ItemVipSubscribeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemVipSubscribeBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GoodsBean?) {
        item ?: return

        // 原价换算为两位小数的浮点数
        val originalAmount = if (item.originalAmount > 0 && item.amount < item.originalAmount) {
            val originalAmount = BigDecimal(item.originalAmount.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
            "${item.amountSymbol}$originalAmount"
        } else {
            null
        }

        holder.binding.apply {
            // 标题
            tvTitle.text = item.goodsName
            // 内容
            tvContent.text = item.goodsDescription
            // 原价金额
            tvOriginalAmount.let {
                it.text = originalAmount
                // Assigning the flag replaces any other paint flags the view had instead of adding
                // to them.
                it.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // 推荐
            tvRecommend.let {
                it.isVisible = item.recommend == 1
            }
            // vip权益
            item.vipGoodsPermissions?.take(6)?.forEach { purchasePermission ->
                val permission = ItemVipSubscribeRightsBinding.inflate(activity.layoutInflater)
                permission.tvTitle.text = purchasePermission.name
                permission.ivImage.load(purchasePermission.imageUrl) {
                    lifecycle(activity)
                }

                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Zero width with weight 1 makes the rights share the row's width equally; for
                // example, four rights get a quarter each.
                params.weight = 1f

                llVipRights.addView(permission.root, params)
            }

            // 闪光
            val shimmer = ShimmerConfig.ColorHighlightBuilder()
                .setAutoStart(false)
                .setBaseAlpha(0f)
                .apply {
                    config.intensity = 3f
                    config.cornerRadius = 22f.applyDimension(1)
                    config.shimmerColor = R.color.color_4ccaad82.getColorCompat()
                    config.direction = 1
                }
                .setRepeatDelay(1000)
                .setDuration(1500)
                .setMode(PorterDuff.Mode.SRC_ATOP)
                .build()

            // The shimmer is built with auto start off, so it runs only after the startShimmer
            // call here, once setShowFlag(false) and setShimmer have been applied.
            rootView2.setShowFlag(false)
            rootView2.setShimmer(shimmer)
            rootView2.startShimmer()
        }

    }

}
