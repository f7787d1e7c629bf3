/*
 * Base class for AutoPayDialog that ties the bottom-sheet fragment to a Hilt component. The
 * component manager is created lazily on the first generatedComponent call. A ContextWrapper over
 * the host context is built once, on attach or on the first getContext, and getContext then
 * returns it. Both onAttach overloads share the injected flag, so the component is fetched only
 * once, and no members are injected for this dialog. Subclasses must be AutoPayDialog, since
 * attach casts this to it.
 */
package com.md.playlet.feature.wallet.dialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import com.md.playlet.core.ui.fragment.ScreenCompatSheetFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

/**
 * 此类的生成的基类，可提供，@AndroidEntryPoint注解中使用的片段挂钩的自动注入。
 */
public abstract class Hilt_AutoPayDialog<VB extends ViewBinding, VM extends BaseViewModel> extends ScreenCompatSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Cached wrapper around the host context. initializeComponentContext sets it once, and later
   * calls keep it.
   */
  public ContextWrapper viewComponentManager;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes both onAttach overloads fetch the component only once.
   */
  public boolean injected = false;

  public boolean disableGetContext = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a fragment with no host context reports null. With it disabled, the
    // cached wrapper is returned even then.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    this.initializeComponentContext();
    return this.viewComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory, and that factory becomes this
    // fragment's default for ViewModelProvider lookups.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (this.viewComponentManager == null) {
      this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so the flag stays fixed for the fragment's
      // lifetime.
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, which sets the host context that super.getContext reads.
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // The component has no members to inject into this dialog.
      AutoPayDialogComponent component = (AutoPayDialogComponent) this.generatedComponent();
      // These casts throw ClassCastException if generatedComponent() returns another component type or if this is
      // not an AutoPayDialog.
      AutoPayDialog dialog = (AutoPayDialog) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.viewComponentManager;
    // This holds on first attach, when no wrapper exists yet, or when the stored wrapper's activity
    // is this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // The component has no members to inject into this dialog.
      AutoPayDialogComponent component = (AutoPayDialogComponent) this.generatedComponent();
      AutoPayDialog dialog = (AutoPayDialog) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new ContextWrapper is made on every call, separate from the cached viewComponentManager.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
