/*
 * Makes a one-shot vibration, taking amplitude first and duration in milliseconds second.
 */
package androidx.compose.ui.graphics;

import android.os.VibrationEffect;

public final class f0_2 {
    public static VibrationEffect b(int i, long j) {
        return VibrationEffect.createOneShot(j, i);
    }
}
