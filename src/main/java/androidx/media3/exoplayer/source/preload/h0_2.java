/*
 * Static methods taking a PreCacheHelper.Listener, a media item and event details, all with empty
 * bodies, so calling any of them has no effect and the listener is never invoked.
 */
package androidx.media3.exoplayer.source.preload;

public final class h0_2 {

    public static void b(PreCacheHelper.Listener listener, androidx.media3.common.MediaItem mediaItem, long current, long total, float progress) {
    }

    public static void a(PreCacheHelper.Listener listener, androidx.media3.common.MediaItem mediaItem, java.io.IOException exception) {
    }

    public static void c(PreCacheHelper.Listener listener, androidx.media3.common.MediaItem mediaItem, java.io.IOException exception) {
    }

    public static void d(PreCacheHelper.Listener listener, androidx.media3.common.MediaItem mediaItem, androidx.media3.common.MediaItem otherItem) {
    }
}
