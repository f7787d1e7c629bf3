/*
 * Function0 that toggles the like state of one comment. It reads the item at the stored position
 * when invoked, not when built, and asks the dialog's view model to set the opposite like state
 * for that comment id.
 */
package com.md.playlet.feature.theater.dialog;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.md.playlet.feature.theater.adapter.CommentListAdapter;

import ads.config.CommentEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentLikeAction implements Function0 {
    public final CommentListAdapter adapter;
    public final int position;
    public final CommentListDialog dialog;

    public CommentLikeAction(CommentListAdapter commentListAdapter, int i, CommentListDialog commentListDialog) {
        this.adapter = commentListAdapter;
        this.position = i;
        this.dialog = commentListDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseQuickAdapter adapter = this.adapter;
        int i = this.position;
        CommentListDialog dialog = this.dialog;
        CommentEntity commentEntity = (CommentEntity) adapter.getItem(i);
        // A null item is skipped and Unit is still returned. Example: a comment whose isLike is
        // true sends false.
        if (commentEntity != null) {
            dialog.getViewModel().likeComment(i, !commentEntity.isLike(), commentEntity.getCommentId());
        }
        return Unit.INSTANCE;
    }
}
