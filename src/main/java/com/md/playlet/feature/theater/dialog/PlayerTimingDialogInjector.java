package com.md.playlet.feature.theater.dialog;

/**
 * The PlayerTimingDialog's injector; the dialog has no members to inject.
 */
public interface PlayerTimingDialogInjector {
}
