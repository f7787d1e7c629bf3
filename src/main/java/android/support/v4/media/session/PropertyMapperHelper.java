/*
 * Static wrappers around inspector property mapping and RenderNode transforms; each forwards its
 * arguments unchanged.
 */
package android.support.v4.media.session;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {
    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int i) {
        // Registers contentInsetLeft as an int property and returns the id the mapper assigns.
        return propertyMapper.mapInt("contentInsetLeft", i);
    }

    public static void setScaleX(RenderNode renderNode, float scale){
        renderNode.setScaleX(scale);
    }

    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
