/*
 * Three builder helpers: one creates a fresh LeaveCustomAudienceRequest.Builder, and two add a
 * single item to an existing builder, either a CredentialOption to a GetCredentialRequest.Builder
 * or a CredentialEntry to a BeginGetCredentialResponse.Builder.
 */
package androidx.credentials;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;

/**
 * Helpers for credential and custom audience request builders.
 */
public final class CredentialBuilderHelper {

    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    /**
     * Each call adds one option, so calling it repeatedly builds up several options on the same
     * request.
     */
    public static void addOption(
            android.credentials.GetCredentialRequest.Builder builder,
            android.credentials.CredentialOption option
    ) {
        builder.addCredentialOption(option);
    }

    public static void addEntry(
            BeginGetCredentialResponse.Builder builder,
            CredentialEntry entry
    ) {
        builder.addCredentialEntry(entry);
    }
}
