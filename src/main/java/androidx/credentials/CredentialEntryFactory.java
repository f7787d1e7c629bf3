/*
 * Wraps the platform CredentialEntry constructor, pairing the BeginGetCredentialOption that the
 * entry answers with the Slice that carries its display content, and returns the new entry.
 */
package androidx.credentials;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

/**
 * Compatibility utilities for {@link android.service.credentials.CredentialEntry} APIs.
 */
public final class CredentialEntryFactory {

    public static CredentialEntry createEntry(
            BeginGetCredentialOption credentialOption,
            Slice slice
    ) {
        return new CredentialEntry(credentialOption, slice);
    }
}
