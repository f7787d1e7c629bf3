/*
 * Supplies an icon drawable, its disabled variant and a text label.
 */
package app.icons;

import androidx.annotation.DrawableRes;

public interface IconSource {
    @DrawableRes
    int getIconRes();
    @DrawableRes
    int getIconResDisabled();
    String getLabel();

}
