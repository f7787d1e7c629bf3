/*
 * Returns the enum ordinal of the linear extended sRGB named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class u_2 {
    public static int b() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }
}
