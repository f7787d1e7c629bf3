/*
 * Branches on error code 40019, which sends false through a view model LiveData pair; every other
 * code shows the message as a toast.
 */
package com.md.playlet.feature.theater.viewmodel

import app.bean.ChapterBean
import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.ext.showToast

class PlayerErrorHandler(
    private val useFirstStream: Boolean,
    private val viewModel: PlayerViewModel,
    private val item: ChapterBean,
    private val index: Int
) : (AppException) -> Unit {

    override fun invoke(exp: AppException) {
        if (exp.errCode == 40019) {
            // With useFirstStream the pair carries the chapter id, otherwise the chapter's index.
            if (useFirstStream)
                viewModel.purchaseDialogData.value = false to item.chapterId
            else
                viewModel.autoBuyResultData.value = false to index
        } else
            showToast(exp.errorMsg)
    }

}
