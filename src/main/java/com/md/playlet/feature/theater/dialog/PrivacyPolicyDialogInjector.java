package com.md.playlet.feature.theater.dialog;

/**
 * The PrivacyPolicyDialog's injector; the dialog has no members to inject.
 */
public interface PrivacyPolicyDialogInjector {
}
