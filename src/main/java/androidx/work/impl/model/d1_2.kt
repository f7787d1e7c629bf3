/*
 * Handles a picked image Uri for the photo dialog. With crop params set, the Uri is written into
 * them, the crop launcher starts and the dialog stays open. Otherwise the dialog's content key and
 * the Uri go out as a pair on resultEvent and the dialog closes. Kinds other than 1 throw.
 */
package androidx.work.impl.model

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.feature.common.dialog.SelectPhotoDialog

/**
 * Handlers of a picked image's Uri, chosen by [a]. 1: on a SelectPhotoDialog ([b]) with its crop
 * launcher ([c]): the image goes to cropping when the dialog has crop params, otherwise it is
 * posted with the dialog's content key and the dialog closes.
 */
class d1_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (a) {
            1 -> {
                val dialog = b as SelectPhotoDialog
                val uri = value as Uri?
                val cropParams = dialog.cropParams
                if (uri != null && cropParams != null) {
                    cropParams.uri = uri
                    (c as ActivityResultLauncher<Any?>).launch(cropParams)
                    return
                }
                // A null Uri posts nothing and skips cropping, but the dialog still closes below.
                if (uri != null) {
                    f0_2.b().resultEvent.postValue(dialog.content to uri)
                }
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
