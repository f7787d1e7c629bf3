/*
 * Single-argument callback that takes a Boolean and moves the captured ChapterBean's comment
 * count, not its like count, by one, then shows the new count through g0_2.f in the layout's
 * comment label.
 */
package com.md.playlet.feature.theater.widget;

import app.bean.ChapterBean;
import com.google.android.gms.measurement.internal.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeCountUpdater implements Function1 {

    public final ChapterBean video;
    public final DetailVideoLayout layout;

    public LikeCountUpdater(ChapterBean video, DetailVideoLayout layout) {
        this.video = video;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean isLiked = ((Boolean) arg).booleanValue();
        ChapterBean chapterBean = video;
        // True adds one and false subtracts one, so 12 becomes 13 or 11.
        chapterBean.setCommentCount(isLiked ? chapterBean.getCommentCount() + 1 : chapterBean.getCommentCount() - 1);
        int commentCount = chapterBean.getCommentCount();
        layout.getBinding().layoutComment.setText(g0_2.f(commentCount));
        return Unit.INSTANCE;
    }
}
