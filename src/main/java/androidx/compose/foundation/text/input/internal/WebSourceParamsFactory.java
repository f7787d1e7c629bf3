/*
 * Starts a WebSourceParams builder for the given registration Uri.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceParamsFactory {
    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }
}
