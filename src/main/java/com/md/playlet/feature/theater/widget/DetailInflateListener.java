/*
 * ViewStub inflate callback that stores the inflated view in the DetailVideoLayout's outerView
 * field, giving the layout a handle on content that exists only after the stub inflates.
 */
package com.md.playlet.feature.theater.widget;

import android.view.View;
import android.view.ViewStub;

public final class DetailInflateListener implements ViewStub.OnInflateListener {

    public final DetailVideoLayout layout;

    public DetailInflateListener(DetailVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        View inflatedContent = view;
        layout.outerView = inflatedContent;
    }
}
