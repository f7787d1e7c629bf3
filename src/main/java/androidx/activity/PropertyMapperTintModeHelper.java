/*
 * Unrelated static wrappers: submitting a frame render request, turning off navigation bar
 * contrast enforcement, and registering buttonTintMode as an inspector property.
 */
package androidx.activity;

import android.graphics.HardwareRenderer;
import android.view.Window;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperTintModeHelper {
    public PropertyMapperTintModeHelper() {
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // syncAndDraw returns a sync result, which is discarded here.
        frameRenderRequest.syncAndDraw();
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTintMode", attributeId);
    }
}
