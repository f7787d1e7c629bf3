/*
 * Context-available callback that injects a LoginActivity through LoginActivityInjector, cast from
 * its generatedComponent(), the first time it fires; Hilt_LoginActivity registers it in its
 * constructor.
 */
package com.md.playlet.feature.account.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginContextListener implements OnContextAvailableListener {
public final Hilt_LoginActivity activity;

@Override
public final void onContextAvailable(Context context) {
Hilt_LoginActivity hiltActivity = activity;
    // injected is set before inject runs, so repeat calls skip.
    if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ((LoginActivityInjector) hiltActivity.generatedComponent()).inject((LoginActivity) hiltActivity);
    }
}

public LoginContextListener(Hilt_LoginActivity activity) {
this.activity = activity;
}
}
