/*
 * Returns the enum ordinal of the sRGB named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class a0 {
    public static int a() {
        return ColorSpace.Named.SRGB.ordinal();
    }
}
