/*
 * Forwards the given action indices to the platform style's compact-view setter without checking
 * them.
 */
package android.support.v4.media;

import android.app.Notification;

public final class NotificationStyleHelper {

    public static void setActionsInCompactView(Notification.DecoratedMediaCustomViewStyle style,
            int[] actions) {
        style.setShowActionsInCompactView(actions);
    }
}
