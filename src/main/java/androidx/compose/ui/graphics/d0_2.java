/*
 * Returns the enum ordinal of the SMPTE C named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class d0_2 {
    public static int a() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }
}
