/*
 * Wraps a Slice in a CreateEntry, alongside an empty method that does nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

public final class CreateEntryUtils {
    public static CreateEntry createCreateEntry(Slice slice) {
        return new CreateEntry(slice);
    }

    public static void noOp() {
    }
}
