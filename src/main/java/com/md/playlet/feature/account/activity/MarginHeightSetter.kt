/*
 * Writes the height given at construction into a ConstraintLayout child's layout params each time
 * it is invoked as a Function1.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout

class MarginHeightSetter(val height: Int, val mode: Int) : Function1<ConstraintLayout.LayoutParams, Unit> {

    override fun invoke(layoutParams: ConstraintLayout.LayoutParams) {
        val height = this.height

        // Every mode applies the same height.
        val mlp = layoutParams
        mlp.height = height
    }
}
