/*
 * Dialog callback that clears the shared loadingDialog and logs, so the next show call builds a
 * new dialog.
 */
package com.md.playlet.core.ui.ext

import com.afollestad.materialdialogs.MaterialDialog
import com.md.playlet.core.common.ext.logVerbose

class LoadingDismissCallback : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        loadingDialog = null
        logVerbose("Loading dialog has been canceled in activity")
    }
}
