/*
 * Empty interface that Hilt_CommonDialog casts its generatedComponent() result to.
 */
package com.md.playlet.feature.common.dialog;

public interface CommonDialogComponent {

}
