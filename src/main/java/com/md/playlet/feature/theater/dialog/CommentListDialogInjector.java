/*
 * A component that implements this fills the dialog's injected members when called.
 */
package com.md.playlet.feature.theater.dialog;

public interface CommentListDialogInjector {
    /**
     * Injects the CommentListDialog's members.
     */
    void injectCommentListDialog(CommentListDialog commentListDialog);
}
