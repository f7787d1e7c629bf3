/*
 * Handles the confirm click of a ReportDialog when the kind is 1 and throws for any other kind.
 */
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.view.View
import com.md.playlet.feature.common.databinding.DialogReportBinding
import com.md.playlet.feature.common.dialog.ReportDialog

/**
 * Click listeners chosen by [a]. 1: a ReportDialog's confirm button sends the selected reason with
 * the typed detail; without a selected reason nothing is sent.
 */
class b(@JvmField val c: Any?, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            1 -> {
                val dialog = c as ReportDialog
                // The click ends without sending anything when there is no adapter or the selected
                // position has no item.
                val adapter = dialog.reportAdapter ?: return
                val reason = adapter.items.getOrNull(adapter.selectedPosition) ?: return
                // The detail text goes out exactly as typed, even when it is empty.
                val content = (dialog.binding as DialogReportBinding).comment.text.toString()
                dialog.viewModel.submit(reason.reportType, content)
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
