/*
 * Formats a position given in milliseconds. Negative input is clamped to zero and shows as 00:00.
 */
package com.google.android.gms.measurement.internal

import java.util.Locale

/**
 * Play positions as mm:ss, or H:mm:ss from one hour on.
 */
object h1_2 {
    @JvmStatic
    fun b(millis: Long): String {
        val totalSeconds = (millis.coerceAtLeast(0L)) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // For example, 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
        // 1:02:05.
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
