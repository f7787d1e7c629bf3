/*
 * ViewStub inflate callback that keeps the inflated view in the RecommendVideoLayout's extraView
 * field, since that content exists only after the stub inflates and replaces itself.
 */
package com.md.playlet.feature.theater.widget;

import android.view.View;
import android.view.ViewStub;

public final class RecommendInflateListener implements ViewStub.OnInflateListener {

    public final RecommendVideoLayout layout;

    public RecommendInflateListener(RecommendVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        View inflatedContent = view;
        layout.extraView = inflatedContent;
    }
}
