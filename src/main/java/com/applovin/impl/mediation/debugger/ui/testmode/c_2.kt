/*
 * Only b == 1 acts, and a null splashTimer skips both calls. cancel comes first so the countdown
 * cannot finish again on its own after onFinish ends it now.
 */
package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import com.md.playlet.MainActivity

/**
 * Click listener whose kind picks the screen: 1 skips MainActivity's splash ad, which ends it
 * as its countdown would.
 */
class c_2(@JvmField val a: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (b) {
            1 -> {
                val activity = a as MainActivity
                activity.splashTimer?.cancel()
                activity.splashTimer?.onFinish()
            }
        }
    }
}
