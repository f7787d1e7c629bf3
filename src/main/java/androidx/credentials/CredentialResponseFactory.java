/*
 * Returns a new, empty BeginGetCredentialResponse.Builder on each call; callers add entries and
 * build the response themselves.
 */
package androidx.credentials;

import android.service.credentials.BeginGetCredentialResponse;

/**
 * Compatibility utilities for {@link android.service.credentials.BeginGetCredentialResponse}
 * APIs.
 */
public final class CredentialResponseFactory {

    public static BeginGetCredentialResponse.Builder newBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
