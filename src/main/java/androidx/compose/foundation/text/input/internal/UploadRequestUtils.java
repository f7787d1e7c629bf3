/*
 * Attaches the upload body source to a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class UploadRequestUtils {
    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        // Upload provider callbacks run on the given executor.
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
