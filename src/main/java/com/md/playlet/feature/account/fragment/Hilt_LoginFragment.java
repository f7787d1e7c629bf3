/*
 * Base class for LoginFragment that ties the fragment to Hilt. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater in a component-aware
 * context, and lets Hilt create default view models. onAttach first calls initContext to build the
 * wrapped context, then looks up the component once, guarded by the injected flag. getContext,
 * onGetLayoutInflater and onAttach all read componentContext, so initContext has to run before it
 * is used; getContext calls it itself.
 */
package com.md.playlet.feature.account.fragment;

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

import com.md.playlet.core.ui.base.BaseFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;


public abstract class Hilt_LoginFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by initContext from FragmentGetContextFix; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean disableGetContext = false;
    /**
     * Built at most once, on first attach or first getContext, and reused after that; onAttach
     * uses it to spot reattachment to a different activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // locked test stops two threads from creating two managers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with disableGetContext false this
        // returns null, and with it true it returns the earlier wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameActivity;
        // A null componentContext means first attach, which always passes; otherwise the wrapper's
        // activity must be the one now attaching, or the state check fails.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Both onAttach overloads reach this block, so the flag makes the component lookup run
        // once per instance.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the types are checked.
            LoginFragmentInjector injector = (LoginFragmentInjector) this.generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the types are checked.
            LoginFragmentInjector injector = (LoginFragmentInjector) this.generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context gives views inflated by this fragment the component
        // context instead of the bare host context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContext() {
        // The body runs only once, fixing both the wrapper and the flag from whatever base context
        // exists at that moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
