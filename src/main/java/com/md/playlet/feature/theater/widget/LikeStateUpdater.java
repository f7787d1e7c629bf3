/*
 * Single-argument callback that applies a Boolean like flag to the captured VideoBean, adjusts its
 * like count to match, and shows the result in the RecommendVideoLayout's like label via g0_2.g.
 */
package com.md.playlet.feature.theater.widget;

import com.google.android.gms.measurement.internal.g0_2;
import com.md.playlet.core.model.bean.theater.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeStateUpdater implements Function1 {

    public final VideoBean video;
    public final RecommendVideoLayout layout;

    public LikeStateUpdater(VideoBean video, RecommendVideoLayout layout) {
        this.video = video;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean isLiked = ((Boolean) arg).booleanValue();
        VideoBean videoBean = video;
        videoBean.setLike(isLiked);
        // 20 becomes 21 on true and 19 on false, before the label reads it.
        videoBean.setLikeCount(isLiked ? videoBean.getLikeCount() + 1 : videoBean.getLikeCount() - 1);
        int likeCount = videoBean.getLikeCount();
        layout.getBinding().layoutLike.setText(g0_2.g(likeCount));
        return Unit.INSTANCE;
    }
}
