/*
 * Click listener whose kind picks the action: 0 dismisses a BlockPuzzleDialog, and any other value
 * clears the search in a SearchActivity.
 */
package com.md.playlet.feature.account.dialog;

import android.view.View;

import com.md.playlet.feature.theater.activity.SearchActivity;

public final class RouteClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public RouteClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BlockPuzzleDialog) obj).dismiss();
                break;
            default:
                // The target must be a SearchActivity for this kind, or the cast throws
                // ClassCastException.
                SearchActivity activity = (SearchActivity) obj;
                activity.clearSearch();
                break;
        }
    }
}
