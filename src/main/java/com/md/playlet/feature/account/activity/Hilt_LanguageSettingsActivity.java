package com.md.playlet.feature.account.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_LanguageSettingsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements da.b {
  /**
   * Volatile plus componentLock give one instance that every thread sees fully built.
   */
  public volatile ba.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ba.f_2 componentHolder_;

  /**
   * Kind 0 selects the LanguageSettings branch of DispatchingContextListener. Any other value
   * would cast this activity to Hilt_WebActivity.
   */
  public Hilt_LanguageSettingsActivity() {
    addOnContextAvailableListener(new com.md.playlet.feature.account.activity.DispatchingContextListener(this, 0));
  }

  public final ba.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ba.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return aa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentHolder_ = getComponentManager().b();
    if (componentHolder_.a()) {
      componentHolder_.b(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Guards against onDestroy after an onCreate that failed before the assignment.
    if (componentHolder_ != null) {
      componentHolder_.a = null;
    }
  }
}
