/*
 * Empty interface that Hilt_ReportDialog casts its generatedComponent() result to.
 */
package com.md.playlet.feature.common.dialog;

public interface ReportDialogComponent {

}
