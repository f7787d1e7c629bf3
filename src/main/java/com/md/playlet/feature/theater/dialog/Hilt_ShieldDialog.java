/*
 * Hilt base class between ShieldDialog and BaseBottomSheetVmFragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so that code using
 * them can resolve Hilt bindings. It also supplies Hilt's fragment ViewModel factory, built on the
 * parent's default. On the first attach it fetches the component once, and ensureContext must run
 * before getContext can return the wrapper.
 */
package com.md.playlet.feature.theater.dialog;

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

import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

/** Hilt base class for ShieldDialog: wraps the fragment context and provides the component. */
public abstract class Hilt_ShieldDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetVmFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked locking in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first onAttach of either overload, so the component is fetched only once per
   * instance.
   */
  public boolean injected = false;

  public Hilt_ShieldDialog() {}

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null, as a detached fragment would.
    // When the flag is true, it keeps returning the wrapper built earlier after detach.
    if (super.getContext() == null && !injectedFlag) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, when the wrapper is first built, and decides the getContext
      // behaviour above.
      injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper componentContext;

  public boolean injectedFlag = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = componentContext;
    // Reattaching to a different activity fails this check, because the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(
        context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      ShieldDialogComponent component = (ShieldDialogComponent) generatedComponent();
      ShieldDialog dialog = (ShieldDialog) this;
      // ShieldDialogComponent declares no methods, so fetching and casting the component is the
      // whole injection step.
      component.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ShieldDialogComponent component = (ShieldDialogComponent) generatedComponent();
      ShieldDialog dialog = (ShieldDialog) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get the component wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
