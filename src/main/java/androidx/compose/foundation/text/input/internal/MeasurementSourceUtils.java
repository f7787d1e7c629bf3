/*
 * Registers an attribution source Uri with the MeasurementManager.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class MeasurementSourceUtils {
    public static void registerAttributionSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // The null input event registers the source without an input event; the receiver gets the
        // outcome on the executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
