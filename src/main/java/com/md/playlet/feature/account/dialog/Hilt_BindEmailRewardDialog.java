/*
 * Connects a BaseDialogFragment subclass to Hilt by handing out a wrapped component context and a
 * lazily created component manager. Either onAttach overload first builds the wrapper from the
 * host context and then fetches the generated component as BindEmailRewardComponent, once per
 * instance. getContext and onGetLayoutInflater return the wrapper so that inflated views see the
 * component, and getDefaultViewModelProviderFactory routes view model creation through Hilt's
 * fragment factory.
 */
package com.md.playlet.feature.account.dialog;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.md.playlet.core.ui.base.BaseDialogFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

public abstract class Hilt_BindEmailRewardDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseDialogFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper componentContext;

  /**
   * Result of the FragmentGetContextFix flag read when the wrapper was made; getContext relies on
   * it once the fragment has no host context.
   */
  public boolean injected = false;

  public final Object componentLock = new Object();

  /**
   * Makes sure the component is fetched only once per instance, whichever onAttach overload runs.
   */
  public boolean injectedFlag = false;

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
    // Before any attach, the super context is null and injected is still false, so null is
    // returned; after a detach, injected decides whether null or the old wrapper comes back.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    // Only assigned while null, so the first wrapper lasts for the life of the instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injectedFlag) {
      injectedFlag = true;
      // Creates the generated component for this dialog.
      BindEmailRewardComponent component = (BindEmailRewardComponent) generatedComponent();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterLocal = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapper, so views inflated through it reach the component.
    return layoutInflaterLocal.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterLocal, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext so that the check compares against a wrapper from an
    // earlier attach.
    ContextWrapper wrapper = componentContext;
    // Holds when no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this activity; the message states the
    // rule against reattaching with another Context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injectedFlag) {
      injectedFlag = true;
      // Creates the generated component for this dialog.
      BindEmailRewardComponent component = (BindEmailRewardComponent) generatedComponent();
    }
  }
}
