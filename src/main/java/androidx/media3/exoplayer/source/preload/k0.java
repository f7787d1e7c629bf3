/*
 * Two static methods with empty bodies; both ignore the listener and the item or exception passed
 * in.
 */
package androidx.media3.exoplayer.source.preload;

public final class k0 {

    public static void a(PreloadManagerListener preloadManagerListener, androidx.media3.common.MediaItem mediaItem) {
    }

    public static void b(PreloadManagerListener preloadManagerListener, PreloadException preloadException) {
    }
}
