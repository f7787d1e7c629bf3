/*
 * Returns a new, empty JoinCustomAudienceRequest.Builder on each call; the caller sets the
 * audience fields and builds the request.
 */
package androidx.credentials;

import android.adservices.customaudience.JoinCustomAudienceRequest;

/**
 * Compatibility utilities for {@link android.adservices.customaudience.JoinCustomAudienceRequest}
 * APIs.
 */
public final class JoinAudienceCompat {

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
