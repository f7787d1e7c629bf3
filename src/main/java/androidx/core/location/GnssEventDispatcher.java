package androidx.core.location;

import android.location.GnssMeasurementsEvent;

/**
 * Helper to dispatch results to a {@link GnssMeasurementsEvent.Callback}.
 */
public final class GnssEventDispatcher {

    public static void dispatchMeasurements(GnssMeasurementsEvent.Callback callback,
            GnssMeasurementsEvent event) {
        // Runs synchronously on the calling thread; no executor is involved.
        callback.onGnssMeasurementsReceived(event);
    }
}
