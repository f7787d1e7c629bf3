/*
 * Empty interface that Hilt_ShieldDialog casts its generated component to.
 */
package com.md.playlet.feature.theater.dialog;

public interface ShieldDialogComponent {
}
