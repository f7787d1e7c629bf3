/*
 * Base class for LoginThirdFragment that connects the fragment to Hilt. A FragmentComponentManager
 * is created on demand, the fragment's context and layout inflater are wrapped in a
 * component-aware context, and default view model creation goes through Hilt. On attach,
 * initContext builds the wrapper once and the component is fetched a single time under the
 * injected flag. Every method that reads componentContext depends on initContext having run first;
 * getContext calls it itself before returning.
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


public abstract class Hilt_LoginThirdFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager published by the locked block in generatedComponent is seen fully
     * built by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Filled in by initContext from FragmentGetContextFix; true keeps getContext returning the old
     * wrapper when the base context has become null.
     */
    public boolean disableGetContext = false;
    /**
     * Created lazily and never replaced; its activity is compared with the new one on each
     * onAttach(Activity).
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Two null checks, one outside and one inside the lock, give one manager per fragment
        // without locking on every call.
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
        // Wraps the base factory so view models can be built through the Hilt component, with the
        // base factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment whose flag is false reports a null context; one whose flag
        // is true gets back its existing wrapper.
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
        // First attach has no wrapper yet and passes; a later attach to a different activity fails
        // the state check below.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Whichever onAttach overload runs first sets the flag, so the other one skips the
        // component lookup.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the types are checked.
            LoginThirdFragmentInjector injector = (LoginThirdFragmentInjector) this.generatedComponent();
            LoginThirdFragment fragment = (LoginThirdFragment) this;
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
            LoginThirdFragmentInjector injector = (LoginThirdFragmentInjector) this.generatedComponent();
            LoginThirdFragment fragment = (LoginThirdFragment) this;
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component-aware wrapper as their context through this cloned
        // inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContext() {
        // Only the first call does anything; both fields are then fixed for this fragment
        // instance.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
