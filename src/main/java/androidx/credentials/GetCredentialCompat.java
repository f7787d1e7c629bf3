/*
 * Creates a GetCredentialRequest.Builder seeded with a data Bundle. The second method casts its
 * argument to AdSelectionManager, so a non-null object of another type throws ClassCastException,
 * while null passes.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionManager;
import android.os.Bundle;

/**
 * Compatibility utilities for {@link android.credentials.GetCredentialRequest} APIs.
 */
public final class GetCredentialCompat {

    public static android.credentials.GetCredentialRequest.Builder newRequestBuilderFromBundle(Bundle data) {
        return new android.credentials.GetCredentialRequest.Builder(data);
    }

    public static void checkAdSelectionManager(Object manager) {
        AdSelectionManager adSelectionManager = (AdSelectionManager) manager;
    }
}
