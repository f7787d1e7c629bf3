/*
 * The Boolean says whether the crop succeeded; only then is the content key paired with the Uri,
 * which may be null, and posted.
 */
package androidx.media3.cast

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.feature.common.dialog.SelectPhotoDialog

/**
 * Result of cropping a photo picked in a SelectPhotoDialog: a cropped image is posted with the
 * dialog's content key; either way the dialog closes.
 */
class q0_2(private val dialog: SelectPhotoDialog) : ActivityResultCallback<Pair<Boolean, Uri?>> {

    override fun onActivityResult(result: Pair<Boolean, Uri?>) {
        if (result.first) {
            // postValue hands the pair to observers on the main thread later; a newer post before
            // delivery replaces it.
            f0_2.b().resultEvent.postValue(dialog.content to result.second)
        }
        dialog.dismiss()
    }
}
