/*
 * Supplies dependency injection for an activity built on BaseActivity. A lazily created
 * ActivityComponentManager provides the component, and onCreate takes a SavedStateHandleHolder
 * from it that onDestroy clears. The default ViewModel factory is routed through Hilt's activity
 * factory, and the constructor registers a DispatchingContextListener for when the context becomes
 * available.
 */
package com.md.playlet.feature.common;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;


import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import com.md.playlet.feature.account.activity.DispatchingContextListener;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt 为 WebActivity 生成的基类
 */
public abstract class Hilt_WebActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager only once it
     * is fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModel;

    public Hilt_WebActivity() {
        addOnContextAvailableListener(new DispatchingContextListener(this, 1));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second test under componentLock stops two threads that both
        // saw null from each making a manager.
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate. If the holder reports itself invalid, it is given the
        // default creation extras. onCreate is final, so subclasses cannot reorder these steps.
        viewModel = getComponentManager().getSavedStateHandleHolder();
        if (viewModel.isInvalid()) {
            viewModel.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never reached the assignment, and in that case clear is
        // skipped.
        if (this.viewModel != null) {
            this.viewModel.clear();
        }
    }
}
