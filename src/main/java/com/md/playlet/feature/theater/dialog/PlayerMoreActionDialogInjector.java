package com.md.playlet.feature.theater.dialog;

/**
 * The PlayerMoreActionDialog's injector; the dialog has no members to inject.
 */
public interface PlayerMoreActionDialogInjector {
}
