package com.md.playlet.feature.account.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseRefreshActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MessageDetailActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshActivity<VB, VM> implements da.b {
  public volatile ba.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ba.f_2 componentHolder_;

  /**
   * The listener must be in place before the context attaches, so it is added in the constructor.
   * Injection then precedes onCreate.
   */
  public Hilt_MessageDetailActivity() {
    addOnContextAvailableListener(new MessageDetailContextListener(this));
  }

  /**
   * The unlocked check keeps repeat calls cheap. The locked recheck keeps two racing threads from
   * each creating an instance.
   */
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
    // Skipped if onCreate never assigned the holder.
    if (componentHolder_ != null) {
      componentHolder_.a = null;
    }
  }
}
