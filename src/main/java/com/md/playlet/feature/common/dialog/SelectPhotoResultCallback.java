/*
 * Handles the take-picture result for SelectPhotoDialog, a pair of a success flag and the image
 * Uri. On success it either hands the Uri to the crop launcher when the dialog has crop
 * parameters, or posts the dialog's content with the Uri through resultEvent and dismisses. On
 * failure it shows a toast, deletes the Uri and dismisses.
 */
package com.md.playlet.feature.common.dialog;

import com.md.playlet.feature.common.R;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.support.FileUtils;

import com.google.android.gms.measurement.internal.f0_2;
import com.md.playlet.core.common.ext.LogKt;
import com.md.playlet.core.model.entity.CropParams;
import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SelectPhotoResultCallback implements ActivityResultCallback<Pair<Boolean, Uri>> {
    public final SelectPhotoDialog dialog;
    public final ActivityResultLauncher cropLauncher;

    public SelectPhotoResultCallback(SelectPhotoDialog dialog, ActivityResultLauncher cropLauncher) {
        this.dialog = dialog;
        this.cropLauncher = cropLauncher;
    }

    @Override
    public final void onActivityResult(Pair<Boolean, Uri> pair) {
        LogKt.logVerbose("takePicture: " + pair);
        if (((Boolean)pair.getFirst()).booleanValue()) {
            SelectPhotoDialog dialog = this.dialog;
            CropParams cropParams = dialog.cropParams;
            if (cropParams != null) {
                // The dialog's CropParams object is updated in place with the new Uri before
                // launch; the dialog is not dismissed on this path.
                cropParams.setUri((Uri)pair.getSecond());
                this.cropLauncher.launch(cropParams);
                return;
            } else {
                // Posts a pair of dialog.content and the Uri through resultEvent.postValue, then
                // closes the dialog.
                f0_2.b().resultEvent.postValue(TuplesKt.to(dialog.content, pair.getSecond()));
                dialog.dismiss();
                return;
            }
        } else {
            UiUtilsKt.showToast(R.string.failed_to_get_image);
            // The capture failed, so the file behind the Uri is deleted before the dialog closes.
            FileUtils.FileOps.INSTANCE.deleteUri((Uri)pair.getSecond());
            this.dialog.dismiss();
            return;
        }
    }
}
