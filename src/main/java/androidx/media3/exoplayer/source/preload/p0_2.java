/*
 * Static helpers on a PreloadControl: one returns false whatever it is given, and the other does
 * nothing.
 */
package androidx.media3.exoplayer.source.preload;

public final class p0_2 {

    public static boolean b(PreloadMediaSource.PreloadControl preloadControl, PreloadMediaSource preloadMediaSource) {
        return false;
    }

    public static void a(PreloadMediaSource.PreloadControl preloadControl, PreloadMediaSource preloadMediaSource) {
    }
}
