/*
 * Sets the height of a ConstraintLayout.LayoutParams argument to the height given at construction;
 * any other argument type throws ClassCastException.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 设置布局参数的高度
 */
class LayoutHeightFunction(private val height: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(value as ConstraintLayout.LayoutParams) {
            this.height = this@LayoutHeightFunction.height
        }
    }
}
