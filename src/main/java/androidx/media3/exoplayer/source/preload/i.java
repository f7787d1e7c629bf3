/*
 * Guava Predicate that casts its input to PreloadStatus and delegates the test to a
 * DefaultPreloadManager static method.
 */
package androidx.media3.exoplayer.source.preload;

public final class i implements com.google.common.base.Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.k((androidx.media3.exoplayer.source.preload.DefaultPreloadManager.PreloadStatus) obj);
    }
}
