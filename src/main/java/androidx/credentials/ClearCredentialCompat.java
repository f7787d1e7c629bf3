package androidx.credentials;

import android.os.Bundle;

/**
 * Compatibility utilities for {@link android.credentials.ClearCredentialStateRequest} APIs.
 */
public final class ClearCredentialCompat {

    /**
     * Returns a {@link android.credentials.ClearCredentialStateRequest} created given the passed in data.
     */
    public static android.credentials.ClearCredentialStateRequest fromBundle(
            Bundle data
    ) {
        // The bundle goes straight to the constructor; no keys are checked here.
        return new android.credentials.ClearCredentialStateRequest(data);
    }
}
