/*
 * Connects BatchPayActivity to a Hilt activity component. The constructor registers a context
 * listener that performs member injection. One lazily built ActivityComponentManager is then
 * shared by injection, the view-model factory and saved-state handling. onCreate takes the
 * manager's SavedStateHandleHolder, and onDestroy clears it. Both callbacks are final, so
 * subclasses cannot override them.
 */
package com.md.playlet.feature.wallet.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BatchPayActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until onCreate assigns it, which is why onDestroy checks for null.
     */
    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set only by BatchPayActivityContextListener, to limit injection to one run per
     * instance.
     */
    public boolean injected = false;

    public Hilt_BatchPayActivity() {
        addOnContextAvailableListener(new BatchPayActivityContextListener(this));
    }

    /**
     * Double-checked creation: the volatile field lets the unlocked read see a fully built
     * manager. Locking componentLock keeps simultaneous first calls from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj;
            obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        Object obj = getComponentManager().generatedComponent();
        return obj;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory, so view models requested without an explicit
        // factory go through Hilt's activity factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    @CallSuper
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentManager componentManager = getComponentManager();
        this.viewModelHolder = componentManager.getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid, so a valid holder keeps
        // its existing state.
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.viewModelHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
