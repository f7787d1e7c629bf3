/*
 * Sets the HTTP method of a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class HttpRequestMethodUtils {
    public static void setRequestMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }
}
