package com.md.playlet.feature.wallet.dialog;

/**
 * Type of the generated component that attaches to AutoPayDialog.
 */
public interface AutoPayDialogComponent {
}
