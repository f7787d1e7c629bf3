/*
 * Applies a fixed height, captured at construction, to a ConstraintLayout child's layout params
 * whenever invoked.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout

class LayoutHeightSetter(val height: Int) : Function1<ConstraintLayout.LayoutParams, Unit> {

    override fun invoke(layoutParams: ConstraintLayout.LayoutParams) {
        val mlp = layoutParams
        mlp.height = height
    }
}
