/*
 * Hilt base for the settings activity: SettingsActivityContextListener is registered in the
 * constructor, and getComponentManager creates the ActivityComponentManager once, with
 * generatedComponent() reading its component. The ViewModel factory is wrapped by Hilt, and a
 * SavedStateHandleHolder is set up in onCreate and cleared in onDestroy.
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

public abstract class Hilt_SettingsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder componentHolder_;

  public Hilt_SettingsActivity() {
    addOnContextAvailableListener(new SettingsActivityContextListener(this));
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check runs without the lock; the recheck under componentLock keeps two racing
    // threads from each creating a manager.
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
    // Hilt-annotated view models come from the component, and other ones from the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read after super.onCreate; if invalid, the holder gets the default view-model creation
    // extras.
    componentHolder_ = getComponentManager().getSavedStateHandleHolder();
    if (componentHolder_.isInvalid()) {
      componentHolder_.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null if onCreate never set it.
    if (componentHolder_ != null) {
      componentHolder_.clear();
    }
  }
}
