/*
 * Adds a Range header to a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class RangeHeaderUtils {
    public static void setRangeHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }
}
