/*
 * Adds a named request header and sets a remote credential entry, plus an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class RemoteCredentialUtils {
    public static void noOp() {
    }

    public static void addRequestHeader(UrlRequest.Builder builder, String name, String value) {
        // Uses addHeader, so repeating a name adds another header rather than replacing it.
        builder.addHeader(name, value);
    }

    public static void setRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCredentialEntry(remoteEntry);
    }
}
