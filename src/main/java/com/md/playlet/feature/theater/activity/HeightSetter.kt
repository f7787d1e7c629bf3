/*
 * Callable that casts its argument to ConstraintLayout.LayoutParams, which throws
 * ClassCastException for any other type, and sets that object's height to the stored value.
 */
package com.md.playlet.feature.theater.activity

import androidx.constraintlayout.widget.ConstraintLayout

class HeightSetter(private val height: Int) : (Any) -> Unit {
    override fun invoke(lp: Any) {
        lp as ConstraintLayout.LayoutParams
        // 设置高度
        lp.height = height
    }
}
