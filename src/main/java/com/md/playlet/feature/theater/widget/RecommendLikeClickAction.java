/*
 * Deferred Kotlin callback that calls performClick on the binding's start view, so any click
 * listener set on it runs as if tapped, then returns Unit.
 */
package com.md.playlet.feature.theater.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendLikeClickAction implements Function0 {

    public final RecommendVideoLayout layout;

    public RecommendLikeClickAction(RecommendVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        View likeView = layout.getBinding().start;
        likeView.performClick();
        return Unit.INSTANCE;
    }
}
