package androidx.core.text.util;

import android.icu.text.DateFormat;

/**
 * Compatibility utilities for {@link android.icu.text.DateFormat.HourCycle} APIs.
 */
public final class HourCycleCompat {

    public static int getHourCycleOrdinal() {
        // This is the enum's declaration position, not an hour count.
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
