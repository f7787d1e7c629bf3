package com.md.playlet.feature.account.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseRefreshActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * Volatile componentManager plus componentLock in getComponentManager mean one instance is
 * created, and every thread sees it fully initialised.
 */
public abstract class Hilt_MessageListActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshActivity<VB, VM> implements da.b {
  public volatile ba.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ba.f_2 componentHolder_;

  /**
   * Added in the constructor so injection happens as the context attaches, ahead of onCreate.
   */
  public Hilt_MessageListActivity() {
    addOnContextAvailableListener(new MessageListContextListener(this));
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
    // Null when super.onCreate threw before the holder was fetched.
    if (componentHolder_ != null) {
      componentHolder_.a = null;
    }
  }
}
