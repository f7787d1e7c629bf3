/*
 * Empty interface that Hilt_WatchAdToUnlockDialog casts its generated component to.
 */
package com.md.playlet.feature.theater.dialog;

public interface WatchAdToUnlockDialogComponent {
}
