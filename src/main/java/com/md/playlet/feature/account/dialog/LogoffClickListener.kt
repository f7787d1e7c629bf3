package com.md.playlet.feature.account.dialog

import android.view.View
import androidx.core.view.isVisible
import com.md.playlet.core.ui.ext.shake
import com.md.playlet.feature.account.databinding.DialogLogoffBinding

class LogoffClickListener(private val dialog: LogoffDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // While the agreement is shown and not ticked, the checkbox shakes and the dialog stays
        // open.
        val cb = (dialog.binding!! as DialogLogoffBinding).cbAgreement
        if (cb.isVisible && !cb.isChecked) {
            (dialog.binding!! as DialogLogoffBinding).cbAgreement.shake()
            return
        }
        // Logoff is requested before dismissing; the activity-scoped view model outlives the
        // dialog.
        dialog.viewModel.logoffUser()
        dialog.dismiss()
    }
}
