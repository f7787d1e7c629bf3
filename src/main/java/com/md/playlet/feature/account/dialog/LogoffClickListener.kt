package com.md.playlet.feature.account.dialog

import android.view.View
import com.md.playlet.core.ui.ext.shake
import com.md.playlet.feature.account.databinding.DialogLogoffBinding

class LogoffClickListener(private val dialog: LogoffDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without the agreement ticked, the checkbox shakes and the dialog stays open.
        if (!(dialog.binding!! as DialogLogoffBinding).cbAgreement.isChecked) {
            (dialog.binding!! as DialogLogoffBinding).cbAgreement.shake()
            return
        }
        // Logoff is requested before dismissing; the activity-scoped view model outlives the
        // dialog.
        dialog.viewModel.logoffUser()
        dialog.dismiss()
    }
}
