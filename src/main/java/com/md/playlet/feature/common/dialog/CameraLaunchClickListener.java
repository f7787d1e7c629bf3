/*
 * Guards a photo-capture launch behind a camera check. On click it asks the dialog's context
 * whether the device has the "android.hardware.camera.any" feature. If not, it shows the no-camera
 * toast and stops; otherwise it calls the stored launcher with a null input.
 */
package com.md.playlet.feature.common.dialog;

import com.md.playlet.core.common.R;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.md.playlet.core.ui.ext.UiUtilsKt;

/**
 * desc   : 相机启动按钮的点击监听
 */
public final class CameraLaunchClickListener implements View.OnClickListener {

    public final SelectPhotoDialog dialog;
    public final ActivityResultLauncher photoLauncher;

    public CameraLaunchClickListener(
            SelectPhotoDialog dialog,
            ActivityResultLauncher launcher
    ) {
        this.dialog = dialog;
        this.photoLauncher = launcher;
    }

    @Override
    public final void onClick(View v) {
        Context context = dialog.getContext();
        // A null context or a null package manager skips the check entirely, so the launcher still
        // runs in those cases.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null
                    && !packageManager.hasSystemFeature("android.hardware.camera.any")) {
                UiUtilsKt.showToast(R.string.no_camera_apps);
                return;
            }
        }
        photoLauncher.launch(null);
    }
}
