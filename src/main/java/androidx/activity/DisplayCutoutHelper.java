/*
 * Sets the cutout layout mode on caller-owned params, which take effect once applied to a window.
 */
package androidx.activity;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
