package com.md.playlet.feature.account.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseRefreshActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BookmarkActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshActivity<VB, VM> implements da.b {
  public volatile ba.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ba.f_2 componentHolder_;

  /**
   * Added here rather than in onCreate, so injection completes as soon as the context is
   * available, ahead of onCreate.
   */
  public Hilt_BookmarkActivity() {
    addOnContextAvailableListener(new BookmarkActivityContextListener(this));
  }

  /**
   * Double-checked locking: the unlocked read keeps later calls cheap, and the second check under
   * componentLock stops two racing threads from each creating one.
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
    // Skipped if onCreate never reached the assignment.
    if (componentHolder_ != null) {
      componentHolder_.a = null;
    }
  }
}
