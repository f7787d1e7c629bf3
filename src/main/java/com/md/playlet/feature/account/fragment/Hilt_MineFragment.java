/*
 * Base class for MineFragment that hooks the fragment into Hilt. It creates a
 * FragmentComponentManager on first use, wraps the fragment's context and inflater in a
 * component-aware context, and routes default view models through Hilt's factory. Each onAttach
 * overload builds the wrapper with initContext before anything reads it, then fetches the
 * component once, guarded by injected. getContext calls initContext too, so the wrapper exists
 * whenever that method returns something other than null.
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


public abstract class Hilt_MineFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a complete manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix in initContext; while it is false, getContext returns null
     * once the base context is gone.
     */
    public boolean disableGetContext = false;
    /**
     * Set once by initContext; onAttach(Activity) checks its activity against the one now
     * attaching.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids the lock after the first call; the inner test, under the
        // lock, keeps two racing threads from building two managers.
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
        // Example: base context null and flag false gives null; base context null and flag true
        // returns the wrapper built earlier.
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
        // Reattaching to a different activity fails the state check; a first attach, with no
        // wrapper yet, always passes.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Both onAttach overloads can run this block, so the flag limits the component lookup to
        // once per instance.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the types are checked.
            MineFragmentInjector injector = (MineFragmentInjector) this.generatedComponent();
            MineFragment fragment = (MineFragment) this;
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
            MineFragmentInjector injector = (MineFragmentInjector) this.generatedComponent();
            MineFragment fragment = (MineFragment) this;
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the wrapped context, so views inflated here can reach the fragment's
        // component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContext() {
        // Runs once; the wrapper and flag both come from the base context present at that first
        // call.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
