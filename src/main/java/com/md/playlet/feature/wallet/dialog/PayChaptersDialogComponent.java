package com.md.playlet.feature.wallet.dialog;

/**
 * Type of the generated component that attaches to PayChaptersDialog.
 */
public interface PayChaptersDialogComponent {
}
