package androidx.core.location;

import com.google.android.gms.internal.ads.lg;

import java.util.Optional;

/**
 * Compatibility utilities for {@link java.util.Optional} APIs.
 */
public final class OptionalCompat {

    public static Object orElseGetDefault(Optional optional) {
        // The lg.c supplier runs only when the optional is empty.
        return optional.orElseGet(lg.c);
    }
}
