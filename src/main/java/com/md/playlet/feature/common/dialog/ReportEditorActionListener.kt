/*
 * Hides the soft keyboard over the report dialog's comment field when the editor reports the Done
 * action or an event whose flags equal 6.
 */
package com.md.playlet.feature.common.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.common.databinding.DialogReportBinding

class ReportEditorActionListener(private val dialog: ReportDialog) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        logVerbose("actionId: $actionId, event: $event")
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.flags == 6) {
            KeyboardUtils.hideSoftInput((dialog.binding as DialogReportBinding).comment)
        }
        // Returning true marks every action as handled, so the editor's default handling never
        // runs.
        return true
    }
}
