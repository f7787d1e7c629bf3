package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import com.md.playlet.MainActivity

/**
 * Click listener whose kind picks the screen: 2 closes MainActivity's invite gift layer.
 */
class d(@JvmField val a: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (b) {
            2 -> {
                val activity = a as MainActivity
                activity.contentBinding.root.removeView(activity.registerGiftBinding.root)
            }
        }
    }
}
