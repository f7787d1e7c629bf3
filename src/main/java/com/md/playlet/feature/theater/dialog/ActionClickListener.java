/*
 * Click listener that picks one of two actions by its type code. Type 0 casts target to
 * ProgramsListDialog and argument to ProgramGroupBean, then hands a BatchPayAction built from them
 * and the clicked view to LoginGuard.requireLogin. Any other type opens the landing page for a
 * RecommendConfigBean from a MainActivity.
 */
package com.md.playlet.feature.theater.dialog;

import android.view.View;

import com.md.playlet.MainActivity;
import com.md.playlet.core.model.bean.theater.RecommendConfigBean;
import com.md.playlet.core.ui.util.Router;
import com.md.playlet.core.ui.ext.LoginGuard;

import app.bean.ProgramGroupBean;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // The casts run at click time, so a target or argument of the wrong class for its type
        // fails with ClassCastException on the click, not at construction.
        switch (i) {
            case 0:
                LoginGuard.INSTANCE.requireLogin(new BatchPayAction((ProgramsListDialog) target, (ProgramGroupBean) argument, view));
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                RecommendConfigBean data = (RecommendConfigBean) argument;
                // Opens the recommendation's landing page from the main activity.
                Router.navigator.openLandingPage(mainActivity, data);
                return;
        }
    }
}
