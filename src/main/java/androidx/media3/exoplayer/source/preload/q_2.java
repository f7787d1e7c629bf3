/*
 * Guava Predicate that casts each input to PreloadStatus and returns the result of a
 * PreloadMediaSourceControl static test.
 */
package androidx.media3.exoplayer.source.preload;

public final class q_2 implements com.google.common.base.Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.PreloadMediaSourceControl.g((androidx.media3.exoplayer.source.preload.DefaultPreloadManager.PreloadStatus) obj);
    }
}
