/*
 * Returns the enum ordinal of the extended sRGB named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class q_2 {
    public static int b() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }
}
