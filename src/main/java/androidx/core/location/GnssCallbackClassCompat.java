/*
 * Two unrelated one-line helpers: one returns the Class object for GnssMeasurementsEvent.Callback,
 * and the other sets a Toolbar's start title margin to zero.
 */
package androidx.core.location;

import android.location.GnssMeasurementsEvent;
import android.widget.Toolbar;

/**
 * Helpers for {@link GnssMeasurementsEvent.Callback} and {@link Toolbar}.
 */
public final class GnssCallbackClassCompat {

    public static Class callbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }

    public static void resetTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
}
