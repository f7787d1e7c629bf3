package androidx.credentials;

/**
 * Compatibility utilities for {@link android.credentials.GetCredentialRequest} APIs.
 */
public final class CredentialOriginCompat {

    public static void applyOrigin(android.credentials.GetCredentialRequest.Builder builder, String origin) {
        // The origin string is passed through unchanged.
        builder.setOrigin(origin);
    }
}
