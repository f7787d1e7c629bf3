/*
 * Builds the application's ApiComponent from its holders and database config, then injects App
 * with it before BaseApp's onCreate runs. ApplicationComponentManager calls the supplier only when
 * generatedComponent() is first asked for and keeps that component afterwards.
 */
package com.md.playlet;

import androidx.annotation.CallSuper;

import app.activity.ActivityContextHolder;
import app.context.AppContextHolder;
import app.datastore.DataStoreHolder;
import app.di.ApiComponent;
import config.DatabaseConfig;
import com.md.playlet.core.common.BaseApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of App: owns the singleton component (ApiComponent), built on first use, and injects App
 * before its onCreate runs.
 */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManager<Object> {
    /**
     * Makes a second call to hiltInternalInject do nothing, so App is injected once.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApiComponent(new AppContextHolder(Hilt_App.this), new DataStoreHolder(),
                    new DatabaseConfig(), new ActivityContextHolder());
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so that BaseApp.onCreate already sees the injected
        // fields.
        hiltInternalInject();
        super.onCreate();
    }

    /**
     * The cast to App fails for any other subclass.
     */
    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((ApiComponent) generatedComponent()).injectApp((App) this);
        }
    }
}
