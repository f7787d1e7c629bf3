/*
 * Returns the enum ordinal of the DCI-P3 named color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class n {
    public static int b() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }
}
