/*
 * Builds and shows a modal confirm dialog with two buttons on an activity and returns it, so the
 * caller can dismiss it later.
 */
package com.md.playlet.core.ui.ext

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.md.playlet.core.ui.R

fun AppCompatActivity.showConfirmDialog(
    title: String?,
    positiveText: String,
    negativeAction: () -> Unit = {},
    positiveAction: () -> Unit,
    cancelable: Boolean = true,
    attachLifecycle: Boolean = true
) : MaterialDialog {
    val dialog = MaterialDialog(this, ModalDialog)
    dialog.cancelable(cancelable)
    // Once bound to the activity as lifecycle owner, the dialog is dismissed when the activity is
    // destroyed.
    if (attachLifecycle) dialog.lifecycleOwner(this)
    // A null title leaves the dialog without a title.
    title?.let {
        dialog.title(text = title)
    }
    dialog.positiveButton(text = positiveText) { positiveAction() }
    // The negative label always comes from R.string.cancel; only the positive text is set by the
    // caller.
    dialog.negativeButton(res = R.string.cancel) { negativeAction() }
    dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(R.color.color_7c2ddb.getColorCompat())
    dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(R.color.color_bbbbbb.getColorCompat())
    dialog.show()
    return dialog
}
