/*
 * Creates a bitmap of the given size, config, alpha flag and color space, with null display
 * metrics.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class g_2 {
    public static Bitmap a(int i, int i2, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, i, i2, config, z, colorSpace);
    }
}
