package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout

// Sets the given height on the layout params it receives
class LayoutHeightSetter(@JvmField val height: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // p1 must be ConstraintLayout.LayoutParams, or the cast throws.
        val params = p1 as ConstraintLayout.LayoutParams
        params.height = height
    }
}
