package com.md.playlet.feature.theater.dialog;

/**
 * The PostDanmakuDialog's injector; the dialog has no members to inject.
 */
public interface PostDanmakuDialogInjector {
}
