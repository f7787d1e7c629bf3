/*
 * Click handler that asks the dialog's view model to delete the comment described by the dialog's
 * params.
 */
package com.md.playlet.feature.common.dialog;

import android.view.View;

import com.md.playlet.core.model.entity.CommentParams;

public final class CommentActionClickListener implements View.OnClickListener {
    public final CommentActionDialog dialog;

    public CommentActionClickListener(CommentActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommentActionDialog dialog = this.dialog;
        CommentParams params = dialog.getParams();
        // With no params set, the click does nothing; otherwise index, comment id and type are
        // passed straight through.
        if (params != null) {
            dialog.getViewModel().deleteComment(params.getIndex(), params.getCommentId(), params.getType());
        }
    }
}
