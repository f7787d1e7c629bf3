/*
 * Casts any object to GnssMeasurementsEvent.Callback; a non-null object of another type throws
 * ClassCastException, while null passes through unchanged.
 */
package androidx.core.location;

import android.location.GnssMeasurementsEvent;

/**
 * Compatibility utilities for {@link GnssMeasurementsEvent.Callback} APIs.
 */
public final class GnssCallbackCompat {

    public static GnssMeasurementsEvent.Callback castToCallback(Object callback) {
        return ((GnssMeasurementsEvent.Callback) callback);
    }
}
