/*
 * Unrelated static wrappers: inspector registration for buttonTint, removal of a media format key,
 * and turning off status bar contrast enforcement on a window.
 */
package androidx.activity;

import android.media.MediaFormat;
import android.view.Window;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperTintHelper {
    public static int mapButtonTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTint", attributeId);
    }

    public static void noOp() {
    }

    public static void removeCodecsString(MediaFormat mediaFormat) {
        mediaFormat.removeKey("codecs-string");
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
