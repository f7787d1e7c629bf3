/*
 * Adds one Action to a BeginGetCredentialResponse builder on each call.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialActionUtils {
    public static void addCredentialAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }
}
