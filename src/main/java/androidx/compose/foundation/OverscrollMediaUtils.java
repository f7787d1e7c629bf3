/*
 * Three independent helpers: a MediaFormat pixel-aspect lookup, an image asset opener for a
 * ContentResolver, and a factory for a named RenderNode.
 */
package androidx.compose.foundation;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class OverscrollMediaUtils {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // Defaults to 1.0, meaning square pixels, when the format has no ratio.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Accepts any image MIME type. The null CancellationSignal means the open can't be
        // cancelled, and a missing source surfaces as FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createEdgeEffectNode() {
        // The name only labels the node for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
