/*
 * Turns on sending app info to the credential provider for a CreateCredentialRequest.Builder,
 * returning the builder the setter yields so calls can be chained.
 */
package androidx.credentials;

/**
 * Compatibility utilities for {@link android.credentials.CreateCredentialRequest} APIs.
 */
public final class CreateCredentialCompat {

    public static android.credentials.CreateCredentialRequest.Builder setAlwaysSendAppInfo(
            android.credentials.CreateCredentialRequest.Builder builder
    ) {
        return builder.setAlwaysSendAppInfoToProvider(true);
    }
}
