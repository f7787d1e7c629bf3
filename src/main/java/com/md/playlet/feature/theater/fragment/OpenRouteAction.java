/*
 * Deferred Kotlin callback that reads the invite URL from the captured WatchDetailBean and, if one
 * is present, opens it as a web page through Router.Navigator using the fragment's host activity.
 */
package com.md.playlet.feature.theater.fragment;

import androidx.appcompat.app.AppCompatActivity;

import app.bean.WatchDetailBean;
import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRouteAction implements Function0 {

    public final WatchDetailBean source;
    public final WelfareFragment fragment;

    public OpenRouteAction(WatchDetailBean source, WelfareFragment fragment) {
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String it = source.getInviteUrl();
        // A null URL makes the call a no-op that still returns Unit.
        if (it != null) {
            WelfareFragment welfareFragment = this.fragment;
            AppCompatActivity hostActivity = welfareFragment.getHostActivity();
            Router.Navigator.openWebPage(hostActivity, it);
        }
        return Unit.INSTANCE;
    }
}
