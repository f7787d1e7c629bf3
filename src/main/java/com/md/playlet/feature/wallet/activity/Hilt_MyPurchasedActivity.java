/*
 * Hilt base for MyPurchasedActivity, built on BaseRefreshActivity instead of BaseActivity.
 * Constructing it registers MyPurchasedActivityContextListener, which injects members through the
 * lazily created component manager. The same manager supplies the SavedStateHandleHolder that
 * onCreate stores and onDestroy clears. onCreate and onDestroy are final, so the concrete activity
 * cannot override them.
 */
package com.md.playlet.feature.wallet.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseRefreshActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MyPurchasedActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned in onCreate. It is null before that, or if onCreate never ran.
     */
    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set by the context listener so that injection happens once per instance.
     */
    public boolean injected = false;

    public Hilt_MyPurchasedActivity() {
        addOnContextAvailableListener(new MyPurchasedActivityContextListener(this));
    }

    /**
     * The first read happens without the lock, and the second read happens under componentLock.
     * Because the field is volatile, at most one ActivityComponentManager is published even if
     * threads race here.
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
        // Every call returns whatever the shared manager builds, so injection and view-model
        // creation use the same component.
        Object obj = getComponentManager().generatedComponent();
        return obj;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's activity factory over the superclass default factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    @CallSuper
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentManager componentManager = getComponentManager();
        this.viewModelHolder = componentManager.getSavedStateHandleHolder();
        // Creation extras are attached only if the holder is invalid at this point.
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reads the field into a local once, so the null check and the clear act on the same
        // reference.
        SavedStateHandleHolder savedStateHolder = this.viewModelHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
