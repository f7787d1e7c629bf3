/*
 * Supplies Hilt plumbing for SelectPhotoDialog on top of BaseBottomSheetVmFragment.
 * generatedComponent lazily creates and caches one FragmentComponentManager, while
 * ensureComponentContext creates the single context wrapper that getContext returns and
 * onGetLayoutInflater clones the inflater with. Both onAttach overloads call super first, then
 * ensure the wrapper and request the component only on the first attach, cast to
 * SelectPhotoDialogInjector; the Activity overload also refuses a different activity on
 * reattachment.
 */
package com.md.playlet.feature.common.dialog;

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

public abstract class Hilt_SelectPhotoDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetVmFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  /**
   * Volatile pairs with componentLock for double-checked creation, so readers outside the lock see
   * either null or a complete manager.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean isHiltContext = false;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so two threads arriving together still produce one
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while unattached unless isHiltContext is true; otherwise ensures and returns
    // the wrapper.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory with Hilt's fragment factory, so default view model
    // lookups use it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Injection runs only once per fragment instance.
    if (!injectionDone) {
      injectionDone = true;
      SelectPhotoDialogInjector component = ((SelectPhotoDialogInjector) generatedComponent());
      SelectPhotoDialog selectPhotoDialog = (SelectPhotoDialog) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with the component wrapper so views inflated for this fragment resolve
    // through the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Set once from the base context; isHiltContext is taken from
      // isFragmentGetContextFixDisabled for that same context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards the one-time wrapper: attaching again to another activity throws instead of reusing a
    // wrapper tied to the first.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      SelectPhotoDialogInjector component = ((SelectPhotoDialogInjector) generatedComponent());
      SelectPhotoDialog selectPhotoDialog = (SelectPhotoDialog) this;
      component.getClass();
    }
  }
}
