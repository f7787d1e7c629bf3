/*
 * Builds a web trigger registration request and marks a UrlRequest builder as allowing direct
 * executors.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.net.http.UrlRequest;

import java.util.List;

public final class WebTriggerRegistrationUtils {
    public static WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        // Declares that callback executors may run work inline on the calling thread; the builder
        // is returned for chaining.
        return builder.setDirectExecutorAllowed(true);
    }
}
