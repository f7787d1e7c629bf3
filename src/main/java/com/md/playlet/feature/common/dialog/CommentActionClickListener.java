package com.md.playlet.feature.common.dialog;

import android.view.View;

import com.md.playlet.core.model.entity.CommentParams;
import com.md.playlet.feature.common.viewmodel.Comment2ViewModel;

/**
 * Deletes the comment described by the dialog's params; does nothing while params is null and does
 * not dismiss the dialog.
 */
public final class CommentActionClickListener implements View.OnClickListener {
    public final CommentActionDialog dialog;

    public CommentActionClickListener(CommentActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommentActionDialog dialog = this.dialog;
        CommentParams params = dialog.params;
        if (params != null) {
            ((Comment2ViewModel)dialog.viewModelLazy.getValue()).deleteComment(params.index, params.commentId, params.type);
        }
    }
}
