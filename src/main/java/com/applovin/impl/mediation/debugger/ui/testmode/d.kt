/*
 * b 1 calls goBack and b 2 detaches the gift layer's root view from the content root; any other b
 * leaves the click without effect. a is cast to the screen its branch expects.
 */
package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import com.md.playlet.MainActivity
import com.md.playlet.feature.account.activity.BookmarkActivity

/**
 * Click listener whose kind picks the screen: 1 leaves BookmarkActivity, 2 closes MainActivity's
 * invite gift layer.
 */
class d(@JvmField val a: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (b) {
            1 -> (a as BookmarkActivity).goBack()
            2 -> {
                val activity = a as MainActivity
                activity.contentBinding.root.removeView(activity.registerGiftBinding.root)
            }
        }
    }
}
