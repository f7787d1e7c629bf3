/*
 * Routes ad events to a WatchAdToUnlockDialog. selectTab reports its index as the state of the
 * dialog's adUnlockEntity, setLoading shows or closes the loading dialog, and a successful result
 * posts work to the main handler while a failure closes the loading dialog.
 */
package com.md.playlet.feature.theater.dialog

import com.applovin.impl.adview.p
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.ui.ext.dismissLoadingDialog
import com.md.playlet.core.ui.ext.showLoadingDialog

class WatchAdHelper(
    val dialog: WatchAdToUnlockDialog,
) {

    fun selectTab(i: Int) {
        dialog.adUnlockEntity.run {
            dialog.viewModel.reportRewardAdState(this, i)
        }
    }

    /**
     * A rewarded ad load starting (true) shows the loading dialog; false closes it.
     */
    fun setLoading(loading: Boolean) {
        if (loading) dialog.showLoadingDialog() else dialog.dismissLoadingDialog()
    }

    fun handleAdResult(success: Boolean) {
        if (success) {
            AppGlobals.mainHandler.post(p(dialog, 1))
        } else {
            dialog.dismissLoadingDialog()
        }
    }

}
