/*
 * Sets a ConstraintLayout.LayoutParams top margin to the fixed value; other params types throw.
 */
package com.md.playlet.feature.theater.activity

import androidx.constraintlayout.widget.ConstraintLayout

class TopMarginSetter(private val topMargin: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        (p0 as ConstraintLayout.LayoutParams).topMargin = topMargin
    }
}
