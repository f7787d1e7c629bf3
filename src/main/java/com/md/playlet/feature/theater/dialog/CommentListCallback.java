package com.md.playlet.feature.theater.dialog;

public interface CommentListCallback {
    /**
     * Single callback taking the CommentListDialog; returns nothing.
     */
    void injectCommentListDialog(CommentListDialog commentListDialog);
}
