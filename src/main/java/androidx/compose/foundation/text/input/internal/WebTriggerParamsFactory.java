/*
 * Starts a WebTriggerParams builder for the given registration Uri.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class WebTriggerParamsFactory {
    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }
}
