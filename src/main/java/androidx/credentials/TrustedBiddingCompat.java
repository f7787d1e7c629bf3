/*
 * Creates an empty TrustedBiddingData.Builder, and sends an Intent as a broadcast with delivery
 * options supplied as a Bundle.
 */
package androidx.credentials;

import android.adservices.customaudience.TrustedBiddingData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Helpers for {@link android.adservices.customaudience.TrustedBiddingData} and
 * broadcasts with options.
 */
public final class TrustedBiddingCompat {

    public static TrustedBiddingData.Builder
    newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static void sendBroadcastWithOptions(
            Context context,
            Intent intent,
            Bundle broadcastOptions
    ) {
        // A null receiver permission means no permission is required to receive it; the Bundle
        // holds options such as those from BroadcastOptions.toBundle().
        context.sendBroadcast(intent, null, broadcastOptions);
    }
}
