/*
 * Sends every click to the dislike-list activity's onActionClick. The clicked view is ignored, so
 * one instance can serve several views.
 */
package com.md.playlet.feature.account.activity;

import android.view.View;

/**
 * Click listener for DislikeListActivity
 */
public final class DislikeListClickListener implements View.OnClickListener {

    public final DislikeListActivity activity;

    public DislikeListClickListener(DislikeListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.onActionClick();
    }
}
