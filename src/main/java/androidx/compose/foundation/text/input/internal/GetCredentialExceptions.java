/*
 * Builds a GetCredentialException from a type string and message, unchecked.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.GetCredentialException;

public final class GetCredentialExceptions {
    public static GetCredentialException createGetCredentialError(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
