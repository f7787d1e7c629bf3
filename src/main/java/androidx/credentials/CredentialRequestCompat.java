/*
 * Creates an empty BeginGetCredentialRequest.Builder, and marks BroadcastOptions to share the
 * sender's identity, returning the object that setter yields so calls can be chained.
 */
package androidx.credentials;

import android.app.BroadcastOptions;
import android.service.credentials.BeginGetCredentialRequest;

/**
 * Helpers for {@link BeginGetCredentialRequest} and {@link BroadcastOptions}.
 */
public final class CredentialRequestCompat {

    public static BeginGetCredentialRequest.Builder newRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
