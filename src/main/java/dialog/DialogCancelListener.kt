package dialog

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.ads.e9_2

class DialogCancelListener(val dialog: MaterialDialog) :
  DialogInterface.OnCancelListener {
  /**
   * The passed DialogInterface is ignored; the wrapped dialog is always the one forwarded.
   */
  override fun onCancel(di: DialogInterface) {
    e9_2.f(dialog.k, dialog)
  }
}
