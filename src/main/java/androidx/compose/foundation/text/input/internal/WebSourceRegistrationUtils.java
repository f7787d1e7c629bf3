/*
 * Builds a web source registration request and opts ActivityOptions into background activity
 * starts.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.app.ActivityOptions;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationUtils {
    public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Mode 1 allows background activity starts; the same options object is returned for
        // chaining.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
