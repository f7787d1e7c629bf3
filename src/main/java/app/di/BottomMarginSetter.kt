/*
 * Sets the bottom margin on given ConstraintLayout params to the value fixed at construction.
 */
package app.di

import androidx.constraintlayout.widget.ConstraintLayout

class BottomMarginSetter(val bottomMargin: Int) : Function1<ConstraintLayout.LayoutParams, Unit> {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.bottomMargin = bottomMargin
    }
}
