/*
 * Passes a platform dialog cancel to the MaterialDialog's cancel listeners through invokeAll, an
 * internal member reached via the suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dialog

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.invokeAll

class DialogCancelListener(val dialog: MaterialDialog) :
  DialogInterface.OnCancelListener {
  override fun onCancel(di: DialogInterface) {
    dialog.cancelListeners.invokeAll(dialog)
  }
}
