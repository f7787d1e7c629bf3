package com.md.playlet.feature.theater.dialog;

/**
 * The PlayerSettingsDialog's injector; the dialog has no members to inject.
 */
public interface PlayerSettingsDialogInjector {
}
