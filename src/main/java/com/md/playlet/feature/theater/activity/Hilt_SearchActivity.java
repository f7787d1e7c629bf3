/*
 * Base for the search screen that adds Hilt dependency injection to an activity. A listener added
 * in the constructor injects once the context is available. The component manager is created on
 * demand with double-checked locking and is used for the component, the view-model factory and the
 * saved-state holder. The holder is read after super.onCreate and cleared in onDestroy.
 */
package com.md.playlet.feature.theater.activity;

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

public abstract class Hilt_SearchActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM>
  implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in componentManager() never exposes a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The search context listener sets this before injecting, so repeated context callbacks do
     * nothing.
     */
    public boolean injected;

    public SavedStateHandleHolder savedStateHolder;

    public Hilt_SearchActivity() {
        injected = false;
        addOnContextAvailableListener(new SearchContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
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
        return DefaultViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder takes the activity's default view-model creation extras.
        if (savedStateHolder.isInvalid()) { savedStateHolder.setExtras(getDefaultViewModelCreationExtras()); }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running without onCreate having stored a holder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
