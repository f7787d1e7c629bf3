/*
 * Returns the enum ordinal of the linear sRGB named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class w_2 {
    public static int a() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }
}
