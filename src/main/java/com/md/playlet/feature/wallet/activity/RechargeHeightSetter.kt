/*
 * Sets a fixed height on whatever ConstraintLayout params it is invoked with; it does not apply
 * them to a view.
 */
package com.md.playlet.feature.wallet.activity

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 充值界面设置高度
 *
 * @param height 高度
 */
class RechargeHeightSetter(private val height: Int) : (ConstraintLayout.LayoutParams) -> Unit {

    override fun invoke(target: ConstraintLayout.LayoutParams) {
        target.height = height
    }
}
