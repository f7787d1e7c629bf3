/*
 * Handles taps in the report reason list: moves the selection to the tapped row and, for report
 * type 3, opens the configured complaint page and closes the dialog.
 */
package com.md.playlet.feature.common.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bean.ReportBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.common.adapter.ReportAdapter
import java.net.URLEncoder

class ReportItemClickListener(
    private val adapter: ReportAdapter,
    r: RecyclerView,
    private val dialog: ReportDialog
) : BaseQuickAdapter.OnItemClickListener<ReportBean> {

    override fun onClick(adapter1: BaseQuickAdapter<ReportBean, *>, view: View, position: Int) {
        val oldPos = adapter.selectedPosition
        if (oldPos != position) {
            adapter.selectedPosition = position
            // Only the previously selected row and the newly tapped row are refreshed, each with a
            // payload.
            adapter.notifyItemChanged(oldPos, "")
            adapter.notifyItemChanged(position, "")
        }
        val p = adapter.getItem(position)
        if (p != null) {
            if (p.reportType == 3) {
                GlobalConfigManager.baseConfig?.complaintUrl?.let {
                    runCatching {
                        // The joiner depends on the base URL: one without '?' gets '?workName=…',
                        // one already holding a query gets '&workName=…'; the remark is
                        // URL-encoded as UTF-8, and any exception is swallowed by runCatching,
                        // skipping the dismissal.
                        val complaintUrl = "$it${if (it.contains("?")) "&" else "?"}workName=${
                            URLEncoder.encode(dialog.viewModel.remark, "UTF-8")
                        }&chapterId=${dialog.viewModel.targetId}"
                        Router.openWebPage(view.context, complaintUrl)
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
