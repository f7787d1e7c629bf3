/*
 * Creates an empty GetTopicsRequest builder for each call.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestFactory {
    public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
