/*
 * Starts a batch purchase for a whole series by packing the view model's dramaId, the group's
 * series name and total price into a PayInfo and opening the wallet batch-pay page.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import app.bean.ProgramGroupBean
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.util.Router

/** 批量购买 */
class BatchPayAction(
    val dialog: ProgramsListDialog,
    val episode: ProgramGroupBean,
    val view: View
) : () -> Unit {
    override fun invoke() {
        val info = PayInfo(
            seriesId = dialog.viewModel.dramaId,
            seriesName = episode.seriesName,
            price = episode.totalPrice
        )
        // The PayInfo is passed wrapped in a DialogActionLambda with the value 1, not as a plain
        // argument.
        Router.navigator.openPage(
            view.context, "playlet.intent.action.wallet.batchpay", DialogActionLambda(info, 1)
        )
    }
}
