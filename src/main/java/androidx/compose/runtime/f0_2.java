/*
 * Groups unrelated helpers. A fade provider hands gain lookups to DefaultGainProvider.b, and a
 * Function maps a List through WorkSpec.a. Two static helpers concatenate a string and release a
 * platform resource by its type.
 */
package androidx.compose.runtime;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.arch.core.util.Function;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class f0_2 implements DefaultGainProvider.FadeProvider, Function {
    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.b(j, j2);
    }

    public static String a(Object obj, String str) {
        // The result is str followed by the text of obj. For example, a(5, "n=") gives "n=5", and
        // a null obj appends "null".
        return new StringBuilder(str).append(obj).toString().toString();
    }

    public static void b(Object obj) throws Exception {
        // AutoCloseable is checked first, so a type that also matches a later branch is closed
        // through close() rather than that branch.
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
        } else if (obj instanceof ExecutorService) {
            androidx.core.content.res.a_2.d((ExecutorService) obj);
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else if (obj instanceof MediaDrm) {
            ((MediaDrm) obj).release();
        } else if (obj instanceof DrmManagerClient) {
            ((DrmManagerClient) obj).release();
        } else if (obj instanceof ContentProviderClient) {
            ((ContentProviderClient) obj).release();
        } else {
            // Any other type ends here, and so does null, because instanceof is false for null.
            throw new IllegalArgumentException();
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return WorkSpec.a((List) obj);
    }
}
