/*
 * Creates an empty BeginCreateCredentialResponse builder and sets the pending-intent background
 * activity start mode on ActivityOptions.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;
import android.service.credentials.BeginCreateCredentialResponse;

public final class CreateCredentialUtils {
    public static BeginCreateCredentialResponse.Builder createBeginCreateCredentialBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
        // The mode is passed through unchanged and isn't checked here.
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }
}
