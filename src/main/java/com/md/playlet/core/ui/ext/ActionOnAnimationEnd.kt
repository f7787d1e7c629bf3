/*
 * Runs the given HideCategoryAction when an animator reports its end, then lets the base adapter
 * handle the end event as usual.
 */
package com.md.playlet.core.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.md.playlet.feature.theater.fragment.HideCategoryAction

class ActionOnAnimationEnd(val action:HideCategoryAction) : AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        action.invoke()
        super.onAnimationEnd(animation)
    }
}
