package com.md.playlet.feature.account.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_RegisterActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements da.b {
  /**
   * Volatile plus componentLock ensure only one instance is created and every thread sees it fully
   * built.
   */
  public volatile ba.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ba.f_2 componentHolder_;

  /**
   * Added in the constructor so injection runs when the context attaches, before any onCreate
   * code.
   */
  public Hilt_RegisterActivity() {
    addOnContextAvailableListener(new RegisterActivityContextListener(this));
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
    // Null when super.onCreate threw before the holder was set.
    if (componentHolder_ != null) {
      componentHolder_.a = null;
    }
  }
}
