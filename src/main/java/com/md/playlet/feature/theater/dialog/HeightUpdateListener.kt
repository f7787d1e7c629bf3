/*
 * Each animation frame writes the animator's current value into the sheet's existing layout params
 * and reassigns them so the view lays out again. The animator must yield Int values, as ofInt
 * does, or the cast throws; a sheet without layout params is skipped.
 */
package com.md.playlet.feature.theater.dialog

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies each animated Int value as the height of the comment sheet's container; a null sheet
 * is left alone.
 */
class HeightUpdateListener(
    val bottomSheet: View?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val sheet = bottomSheet ?: return
        val params = sheet.layoutParams ?: return
        params.height = animation.animatedValue as Int
        sheet.layoutParams = params
    }
}
