/*
 * Click listener shared by two kinds of target, picked by kind: 0 resets the drag view of a
 * BlockPuzzleDialog, and any other value treats the target as a SearchActivity. For that screen it
 * moves from tab 1 or 2 back to tab 0, otherwise goes back, and clears the search in both cases.
 */
package com.md.playlet.feature.account.dialog;

import android.view.View;

import com.md.playlet.feature.theater.activity.SearchActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FilterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BlockPuzzleDialog) obj).resetDragView();
                return;
            default:
                // kind must match the type of target, or the cast throws ClassCastException.
                SearchActivity activity = (SearchActivity) obj;
                Integer curTab = activity.getViewModel().getTabIndex();
                // A null tab index counts as neither tab, so it leads to goBack just like tab 0.
                if ((curTab != null && curTab == 1) || (curTab != null && curTab == 2)) {
                    activity.getViewModel().setTabIndex(0);
                } else {
                    activity.goBack();
                }
                activity.clearSearch();
                return;
        }
    }
}
