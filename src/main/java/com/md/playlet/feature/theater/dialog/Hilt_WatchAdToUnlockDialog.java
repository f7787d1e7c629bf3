/*
 * Hilt base class between WatchAdToUnlockDialog and ScreenCompatSheetFragment. It creates its
 * FragmentComponentManager on first demand and wraps both the fragment context and the layout
 * inflater so that lookups through them reach the Hilt component. It also returns Hilt's fragment
 * ViewModel factory layered on the parent's default. Either onAttach overload fetches the
 * component the first time only, and ensureContext builds the wrapper that getContext returns.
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

import com.md.playlet.core.ui.fragment.ScreenCompatSheetFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

/** Hilt base class for WatchAdToUnlockDialog: wraps the fragment context and provides the component. */
public abstract class Hilt_WatchAdToUnlockDialog<VB extends ViewBinding, VM extends BaseViewModel> extends ScreenCompatSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager created inside the synchronized block is fully visible to threads
   * that read it without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards the one-time component fetch shared by both onAttach overloads.
   */
  public boolean injected = false;

  public Hilt_WatchAdToUnlockDialog() {}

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
    // If the fragment has no host context and the flag is false, this returns null. If the flag is
    // true, it returns the earlier wrapper even after detach.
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
      // Captured only when the wrapper is first created; it controls whether getContext may
      // outlive the attachment.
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
    // A second attach to another activity fails here, because the cached wrapper still refers to
    // the first activity.
    Preconditions.checkState(
        context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      WatchAdToUnlockDialogComponent component = (WatchAdToUnlockDialogComponent) generatedComponent();
      WatchAdToUnlockDialog dialog = (WatchAdToUnlockDialog) this;
      // WatchAdToUnlockDialogComponent has no methods, so the fetch and cast make up the entire
      // injection step.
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
      WatchAdToUnlockDialogComponent component = (WatchAdToUnlockDialogComponent) generatedComponent();
      WatchAdToUnlockDialog dialog = (WatchAdToUnlockDialog) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so views it inflates see that wrapper as
    // their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
