/*
 * Closes the comment action dialog, then hands a ReportDialogOpener for its comment to
 * LoginGuard.requireLogin.
 */
package com.md.playlet.feature.common.dialog

import android.view.View
import app.ui.feature.ReportDialogOpener
import com.md.playlet.core.ui.ext.LoginGuard
import kotlin.jvm.internal.Ref

class ReportClickListener(private val dialog: CommentActionDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Dismissal comes first, so the dialog closes even when there is no comment id and nothing
        // else happens.
        dialog.dismiss()
        val fragmentManager = dialog.parentFragmentManager
        val commentId = dialog.params?.commentId
        if (commentId != null) {
            // The task stores the dialog it shows in this reference
            val dialogRef = Ref.ObjectRef<Any?>()
            LoginGuard.requireLogin(ReportDialogOpener(dialogRef, fragmentManager, commentId, 2, null))
        }
    }
}
