/*
 * Hilt base for TheaterItemFragment on top of BaseRefreshFragment. Attach wraps the host context
 * in ensureComponentContext, then asks the lazily built FragmentComponentManager for the
 * component. It casts that component to TheaterItemFragmentInjector and calls
 * injectTheaterItemFragment with this fragment. getContext returns the same wrapper, and
 * onGetLayoutInflater clones the host inflater into a new wrapper so inflated views are tied to
 * this fragment. componentContext, componentManager and disableGetContext are each set once and
 * then reused for the rest of the instance's life.
 */
package com.md.playlet.feature.theater.fragment;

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

import com.md.playlet.core.ui.base.BaseRefreshFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

public abstract class Hilt_TheaterItemFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * When true, getContext skips its null check and hands out the wrapper even without a host
     * context.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads may run for one attach. The flag limits injectTheaterItemFragment to one
        // call, and it is set first so a throwing call is not retried.
        if (!injected) {
            injected = true;
            ((TheaterItemFragmentInjector) generatedComponent()).injectTheaterItemFragment((TheaterItemFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext1 = componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity; the
        // wrapper is not rebuilt, so allowing it would mix activities.
        Preconditions.checkState(componentContext1 == null || FragmentComponentManager.findActivity(componentContext1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((TheaterItemFragmentInjector) generatedComponent()).injectTheaterItemFragment((TheaterItemFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the second
        // check inside stops a racing thread from creating a second one.
        if (componentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // super.getContext is used because the overridden getContext calls back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, given the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
