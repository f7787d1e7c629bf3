/*
 * Builds a ClearCredentialStateException and adds authentication actions to a
 * BeginGetCredentialResponse builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateException;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialResponseUtils {
    public static ClearCredentialStateException createClearCredentialError(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        // Authentication actions are kept apart from ordinary ones added with addAction, and each
        // call adds one more.
        builder.addAuthenticationAction(action);
    }
}
