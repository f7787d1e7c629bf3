/*
 * Builds a CreateCredentialException from a type string and message, without checking either
 * value.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialException;

public final class CreateCredentialExceptions {
    public static CreateCredentialException createCredentialError(String type, String message) {
        return new CreateCredentialException(type, message);
    }
}
