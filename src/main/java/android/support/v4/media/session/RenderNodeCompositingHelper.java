/*
 * Static wrappers that register the logo inspector property and turn off a RenderNode's
 * compositing layer.
 */
package android.support.v4.media.session;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class RenderNodeCompositingHelper {
    public static int mapLogo(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logo", i);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Passing false stops forcing an offscreen layer for the node.
        renderNode.setUseCompositingLayer(false, paint);
    }

}
