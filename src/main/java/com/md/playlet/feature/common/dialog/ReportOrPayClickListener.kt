/*
 * Click handler for two bottom sheets, chosen by type: 0 hides the keyboard and closes the report
 * dialog, and any other type acts on the pay-chapters dialog.
 */
package com.md.playlet.feature.common.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.common.databinding.DialogReportBinding
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog

class ReportOrPayClickListener(
    private val fragment: BaseBottomSheetVmFragment<*, *>, private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = fragment as ReportDialog
                (dialog.binding as DialogReportBinding?)?.comment?.let {
                    KeyboardUtils.hideSoftInput(it)
                }
                dialog.dismiss()
            }

            else -> {
                val dialog = fragment as PayChaptersDialog
                // When affordable is true the purchase runs and the dialog stays open; otherwise
                // the recharge screen opens and the dialog closes.
                if (dialog.viewModel.affordable) {
                    dialog.viewModel.payChapters()
                } else {
                    Router.openRecharge(v.context)
                    dialog.dismiss()
                }
            }
        }
    }
}
