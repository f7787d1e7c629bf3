/*
 * Static helpers that take a ChunkExtractor.Factory and return one of their inputs unchanged,
 * ignoring every other argument, so callers get the same factory or format back with nothing
 * applied to it.
 */
package androidx.media3.exoplayer.source.chunk;

public final class b {

    @androidx.media3.common.util.ExperimentalApi
    public static ChunkExtractor.Factory a(ChunkExtractor.Factory factory, boolean enabled) {
        return factory;
    }

    @androidx.media3.common.util.ExperimentalApi
    public static ChunkExtractor.Factory b(ChunkExtractor.Factory factory, int value) {
        return factory;
    }

    /**
     * Returns the given format as is; the factory is not consulted.
     */
    public static androidx.media3.common.Format c(ChunkExtractor.Factory factory, androidx.media3.common.Format format) {
        return format;
    }

    public static ChunkExtractor.Factory d(ChunkExtractor.Factory factory, androidx.media3.extractor.text.SubtitleParser.Factory parserFactory) {
        return factory;
    }
}
