/*
 * Provides Hilt wiring for a PrivacyPolicyDialog bottom sheet: a FragmentComponentManager built
 * lazily, a context and LayoutInflater wrapped around that component, and a view model factory
 * obtained through Hilt. Attaching builds the wrapped context and then checks that the component
 * implements PrivacyPolicyDialogInjector. The injected flag limits this to a single run per
 * instance, and the activity precondition rejects reattaching to a different activity.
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

public abstract class Hilt_PrivacyPolicyDialog<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetVmFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Fast-path reads skip componentLock, so the field is volatile; a manager created under the
     * lock by one thread is then seen complete by others.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextWrapperRequired = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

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
        // With no fragment context (before attach or after detach), null is returned unless
        // contextWrapperRequired is true. Otherwise the one cached wrapper is returned, built
        // first if absent.
        if (super.getContext() == null && !contextWrapperRequired) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // AndroidX's onAttach(Context) invokes onAttach(Activity) from its super call when the
        // host has an activity, so this branch is usually skipped because the flag is already
        // true.
        if (!injected) {
            injected = true;
            PrivacyPolicyDialogInjector privacyPolicyMarker = (PrivacyPolicyDialogInjector) generatedComponent();
            PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this;
            // The cast confirms the component implements PrivacyPolicyDialogInjector, and getClass()
            // throws NullPointerException on a null component. No dialog fields are set here.
            privacyPolicyMarker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a wrapper of the inflater's context tied to the
        // fragment, giving them access to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapped fragment context once, on first use.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The activity behind a wrapper from any earlier attach must match the one attaching now,
        // or IllegalStateException is thrown. A null wrapper, as on the first attach, passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            PrivacyPolicyDialogInjector privacyPolicyMarker = (PrivacyPolicyDialogInjector) generatedComponent();
            PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this;
            privacyPolicyMarker.getClass();
        }
    }
}
