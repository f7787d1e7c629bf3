/*
 * Wraps the three-argument overridePendingTransition so callers give only enter and exit
 * animations, with background color 0.
 */
package androidx.compose.foundation;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityTransitions {
    public static void overrideTransition(AppCompatActivity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim, 0);
    }
}
