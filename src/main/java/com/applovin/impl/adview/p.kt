/*
 * Every b runs the else branch, so a must be a WatchAdToUnlockDialog or run() throws
 * ClassCastException; the call only dismisses the loading dialog.
 */
package com.applovin.impl.adview

import com.md.playlet.core.ui.ext.dismissLoadingDialog
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialog

/**
 * App-owned runnable posted to the main thread; b picks the branch. 1: a rewarded ad result came
 * back for the watch-ad sheet, so its loading dialog is closed (the sheet stays open for the ad's
 * later callbacks).
 */
class p(@JvmField val a: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            else -> (a as WatchAdToUnlockDialog).dismissLoadingDialog()
        }
    }
}
