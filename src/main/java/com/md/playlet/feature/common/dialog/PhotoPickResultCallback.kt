/*
 * Handles the photo picker's result: a picked URI goes to a d1_2 callback built from the dialog
 * and launcher, and a null result closes the dialog.
 */
package com.md.playlet.feature.common.dialog

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.work.impl.model.d1_2
import app.support.SaveImageAction
import kotlin.concurrent.thread

class PhotoPickResultCallback(
    private val dialog: SelectPhotoDialog,
    private val launcher: ActivityResultLauncher<*>
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            val callback = d1_2(1, dialog, launcher)
            // Google Photos URIs are handled on a background thread
            if (result.toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
                // Runs SaveImageAction on a new thread with the URI and callback; the return keeps
                // the callback from also running directly.
                thread(block = SaveImageAction(result, callback))
                return
            }
            callback.invoke(result)
            return
        }
        dialog.dismiss()
    }
}
