/*
 * Starts a circular reveal on a view at its first layout, growing from a given point, and runs a
 * deferred action when the reveal finishes. The listener has to be added to the view before it is
 * laid out. It removes itself on its first call, so only one reveal is started.
 */
package com.md.playlet.core.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import com.md.playlet.feature.theater.fragment.DeferredAction
import kotlin.math.hypot

class CircularRevealListener (val centerX:Int,val centerY:Int,val fragment: DeferredAction) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that later layout passes do not start another reveal on the same view.
        v.removeOnLayoutChangeListener(this)
        //扩散半径
        val radius = hypot(right.toDouble(), bottom.toDouble()).toInt()

        // The end radius is hypot(right, bottom); for example, 1080 and 1920 give about 2202. That
        // reaches every corner from any center when the view sits at its parent's origin.
        val animator = ViewAnimationUtils
            .createCircularReveal(v,centerX,centerY,0f,radius.toFloat())
        // The reveal starts slowly and speeds up over its 450 ms.
        animator.interpolator = AccelerateInterpolator(1F)
        //时长
        animator.duration = 450

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                //compelete
                fragment.invoke()
            }
        })
        animator.start()
    }
}
