/*
 * Returns the enum ordinal of the ProPhoto RGB named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class b0_2 {
    public static int a() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }
}
