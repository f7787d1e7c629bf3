/*
 * Hilt base for the modify-password activity: construction registers a
 * ModifyPasswordActivityContextListener, and one ActivityComponentManager is created lazily and
 * exposed via generatedComponent(). Default view models come from Hilt's activity factory wrapping
 * the superclass one, and the SavedStateHandleHolder is fetched after super.onCreate and cleared
 * after super.onDestroy.
 */
package com.md.playlet.feature.account.activity;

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

public abstract class Hilt_ModifyPasswordActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder componentHolder_;

  public Hilt_ModifyPasswordActivity() {
    addOnContextAvailableListener(new ModifyPasswordActivityContextListener(this));
  }

  /**
   * Double-checked locking on componentLock with a volatile field gives at most one manager per
   * activity, and no lock is taken once it exists.
   */
  public final ActivityComponentManager getComponentManager() {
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
    // Hilt-annotated view models are built from the component; all others go to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentHolder_ = getComponentManager().getSavedStateHandleHolder();
    // Invalid holders are given the default creation extras.
    if (componentHolder_.isInvalid()) {
      componentHolder_.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (componentHolder_ != null) {
      // Null unless onCreate reached the assignment.
      componentHolder_.clear();
    }
  }
}
