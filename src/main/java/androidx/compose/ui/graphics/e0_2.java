/*
 * Returns the default locale for the display category, not the format category.
 */
package androidx.compose.ui.graphics;

import java.util.Locale;

public final class e0_2 {
    public static Locale d() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }
}
