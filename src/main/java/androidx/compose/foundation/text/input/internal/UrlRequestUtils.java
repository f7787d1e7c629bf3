/*
 * Sets the User-Agent header on a UrlRequest builder, plus an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class UrlRequestUtils {
    public static void noOp() {
    }

    public static void setUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }
}
