package com.md.playlet.feature.common.dialog;

/**
 * The SelectPhotoDialog's injector; the dialog has no members to inject.
 */
public interface SelectPhotoDialogInjector {
}
