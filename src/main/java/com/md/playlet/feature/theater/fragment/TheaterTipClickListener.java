/*
 * Click listener that ignores which view was clicked and calls LoginGuard.requireLogin with 3 and
 * a null second argument.
 */
package com.md.playlet.feature.theater.fragment;

import android.view.View;

import com.md.playlet.core.ui.ext.LoginGuard;

public final class TheaterTipClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LoginGuard.requireLogin(3, null);
    }
}
