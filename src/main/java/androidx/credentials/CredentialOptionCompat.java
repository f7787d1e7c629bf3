/*
 * Creates a platform CredentialOption.Builder from a type string and its two Bundles, and widens
 * the handwriting bounds of a SearchBar.
 */
package androidx.credentials;

import android.os.Bundle;

import com.google.android.material.search.SearchBar;

/**
 * Helpers for {@link android.credentials.CredentialOption} builders and
 * {@link SearchBar} handwriting bounds.
 */
public final class CredentialOptionCompat {

    public static android.credentials.CredentialOption.Builder newOptionBuilder(
            String type,
            Bundle credentialRetrievalData,
            Bundle candidateQueryData
    ) {
        return new android.credentials.CredentialOption.Builder(type, credentialRetrievalData, candidateQueryData);
    }

    public static void setHandwritingOffsets(SearchBar editText, float searchBarRippleSpacePx, float height) {
        // Offsets run left, top, right, bottom, so only the left and right edges grow; for
        // example, 8 and 48 extend the bounds 8 px left and 48 px right, while top and bottom stay
        // at zero.
        editText.setHandwritingBoundsOffsets(searchBarRippleSpacePx, 0, height, 0);
    }
}
