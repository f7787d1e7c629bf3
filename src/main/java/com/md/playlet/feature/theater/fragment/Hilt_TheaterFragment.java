package com.md.playlet.feature.theater.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.consent_sdk.q1_2;
import com.md.playlet.core.ui.base.BaseFragment;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;

public abstract class Hilt_TheaterFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements da.b {
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public volatile ba.e componentManager;
    public ba.g_2 componentContext;
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads may run for one attach. The flag limits inject to one call, and
        // it is set first so a throwing inject is not retried.
        if (!injected) {
            injected = true;
            ((TheaterFragmentComponent) d()).inject((TheaterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ba.g_2 wrapper = new ba.g_2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ba.g_2 componentContext1 = componentContext;
        // componentContext is read before ensureComponentContext, so the first attach always
        // passes. Later attaches must bring the same activity.
        q1_2.b(componentContext1 == null || ba.e.b(componentContext1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((TheaterFragmentComponent) d()).inject((TheaterFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and disableGetContext is false.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object d() {
        // Double-checked locking; volatile publishes the manager built under componentLock.
        if (componentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ba.e(this);
                }
            }
        }
        return componentManager.d();
    }

    public final void ensureComponentContext() {
        // Built once and never reset, so reattaching keeps the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ba.g_2(context, this);
            disableGetContext = y9.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return aa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
