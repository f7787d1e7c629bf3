/*
 * Combines unrelated roles. As an ExtractorsFactory it creates fragmented MP4 extractors and
 * routes its configuration and Uri-aware calls to c_2, passing itself along. As a
 * ListenerSet.Event it tells an AudioOutput.Listener about an underrun. Its static logging and
 * composer helpers share no state with the instance methods.
 */
package androidx.compose.foundation;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.mbridge.msdk.foundation.tools.q0_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class Mp4ExtractorsFactory implements ListenerSet.Event, ExtractorsFactory {
    public static void logMessage(String prefix, String suffix, String tag) {
        // Logs prefix plus suffix under tag through q0_2.a.
        q0_2.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Runs the composable function with the composer and the int first, so whatever it emits lands
     * inside the caller's open node. It closes that node only afterwards. The return value reports
     * whether composition tracing is active, not anything about the function.
     */
    public static boolean invokeAndEndNode(Composer composer, int i, Function2 function) {
        function.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public Extractor[] createExtractors() {
        // Both createExtractors overloads end in the no-argument c_2 or FragmentedMp4Extractor
        // path; this one returns the array from FragmentedMp4Extractor.b().
        return FragmentedMp4Extractor.b();
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return androidx.media3.extractor.c_2.b(this, i);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return androidx.media3.extractor.c_2.c(this, z);
    }

    /**
     * The cast assumes each listener in the set is an AudioOutput.Listener; any other type throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onUnderrun();
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return androidx.media3.extractor.c_2.d(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and response-header map go to c_2.a together with this factory.
        return androidx.media3.extractor.c_2.a(this, uri, map);
    }
}
