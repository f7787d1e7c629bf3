/*
 * Context-available listener shared by two activity bases and switched by kind: kind 0 injects a
 * Hilt_LanguageSettingsActivity through LanguageSettingsActivityInjector, and any other kind
 * injects a Hilt_WebActivity through WebActivityInjector.injectWebActivity.
 * Hilt_LanguageSettingsActivity registers it with kind 0 in its constructor.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.feature.common.Hilt_WebActivity;
import com.md.playlet.feature.common.WebActivity;
import com.md.playlet.feature.common.WebActivityInjector;

public final class DispatchingContextListener implements OnContextAvailableListener {
public final int kind;
public final BaseActivity activity;

// Injects the activity once, when its context becomes available.
@Override
public final void onContextAvailable(Context context) {
switch (kind) {
case 0:
        Hilt_LanguageSettingsActivity hiltActivity0 = (Hilt_LanguageSettingsActivity) activity;
        // The flag is set before inject runs, so a repeated or re-entrant callback finds it true
        // and skips. Nothing here resets it, so each activity instance is injected at most once.
        if (!hiltActivity0.injected) {
            hiltActivity0.injected = true;
            ((LanguageSettingsActivityInjector) hiltActivity0.generatedComponent()).inject((LanguageSettingsActivity) hiltActivity0);
        }
    return;
default:
        Hilt_WebActivity hiltActivity1 = (Hilt_WebActivity) activity;
        if (!hiltActivity1.injected) {
            hiltActivity1.injected = true;
            ((WebActivityInjector) hiltActivity1.generatedComponent()).injectWebActivity((WebActivity) hiltActivity1);
        }
    return;
}
}

public DispatchingContextListener(BaseActivity activity, int kind) {
this.kind = kind;
this.activity = activity;
}
}
