/*
 * Returns the enum ordinal of the Display P3 named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class o_2 {
    public static int b() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }
}
