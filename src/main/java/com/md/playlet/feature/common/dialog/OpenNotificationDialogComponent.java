/*
 * Empty interface that Hilt_OpenNotificationDialog casts its generatedComponent() result to.
 */
package com.md.playlet.feature.common.dialog;

public interface OpenNotificationDialogComponent {

}
