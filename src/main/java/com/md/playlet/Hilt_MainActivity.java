/*
 * Connects MainActivity to its Hilt activity component. The constructor registers a listener that
 * injects the activity once its context is available, which is before onCreate. The component
 * manager is created lazily on first use. ViewModels come from Hilt's factory. A
 * SavedStateHandleHolder is fetched in onCreate and cleared in onDestroy.
 */
package com.md.playlet;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.di.MainActivityContextListener;
import com.md.playlet.core.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * Base of MainActivity: MainActivityContextListener injects it through the activity component
 * as soon as its context is available.
 */
public abstract class Hilt_MainActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check in componentManager() see a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // With double-checked locking, the lock is taken only while no manager exists, so at most
        // one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels are built from the activity component,
        // while other ViewModels fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; the holder gets the activity's default creation extras only
        // when isInvalid() reports it has none.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before the holder was assigned.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
