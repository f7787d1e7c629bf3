/*
 * Base class for MineItemFragment that connects it to Hilt and performs its field injection. It
 * lazily builds a FragmentComponentManager, wraps the context and layout inflater in a
 * component-aware context, and lets Hilt's factory create default view models. Each onAttach
 * overload first builds the wrapper with initContext, then injects the fragment through
 * MineItemInjector once, under the injected flag. Injected fields are filled only after attach, so
 * they are not yet set when the constructor runs.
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

import com.md.playlet.core.ui.base.BaseRefreshFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;


public abstract class Hilt_MineItemFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseRefreshFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix in initContext; true keeps getContext returning the
     * wrapper after the base context is lost.
     */
    public boolean disableGetContext = false;
    /**
     * Built once and kept; used to detect reattachment to a different activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checking null outside and again inside the lock yields one manager without locking on
        // every call.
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
        // Example: after detach with the flag false this returns null; with the flag true it
        // returns the existing wrapper.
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
        // No wrapper yet means first attach, which passes; otherwise a different activity fails
        // the state check.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Casts the component to MineItemInjector and passes this fragment to inject; the flag
        // stops the second overload from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((MineItemInjector) this.generatedComponent()).inject((MineItemFragment) this);
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((MineItemInjector) this.generatedComponent()).inject((MineItemFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper as their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContext() {
        // Only the first call sets the wrapper and the flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
