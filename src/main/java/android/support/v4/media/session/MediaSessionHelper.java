/*
 * Static one-line wrappers around platform calls: property-mapper registration, RenderNode
 * creation and rotation, and MediaSession construction. Nothing is cached, so each create call
 * returns a new object.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

public final class MediaSessionHelper {
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        // Registers collapseContentDescription as an object-typed property and returns the id the
        // mapper assigns.
        return propertyMapper.mapObject("collapseContentDescription", i);
    }

    public static RenderNode createComposeRenderNode(){
        return new RenderNode("Compose");
    }

    public static MediaSession createMediaSession(Context context, String str, Bundle bundle){
        return new MediaSession(context, str, bundle);
    }

    public static void setRotationX(RenderNode renderNode, float rotation){
        renderNode.setRotationX(rotation);
    }




}
