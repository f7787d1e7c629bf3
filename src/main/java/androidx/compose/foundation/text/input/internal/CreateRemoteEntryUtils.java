/*
 * Sets the remote create entry on a BeginCreateCredentialResponse builder, replacing any entry set
 * earlier.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class CreateRemoteEntryUtils {
    public static void applyRemoteCreateEntry(BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCreateEntry(remoteEntry);
    }
}
