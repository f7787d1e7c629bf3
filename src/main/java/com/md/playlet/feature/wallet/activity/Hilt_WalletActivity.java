package com.md.playlet.feature.wallet.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * Base for WalletActivity that performs injection through a context listener and sets up the
 * view-model holder.
 */
public abstract class Hilt_WalletActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements da.b {
    public ba.f_2 viewModelHolder;
    public volatile ba.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WalletActivity() {
        // Registered in the constructor so injection completes inside super.onCreate, before later
        // onCreate code uses injected fields.
        addOnContextAvailableListener(new WalletActivityContextListener(this));
    }

    /**
     * Double-checked locking: volatile publication plus the inner null check gives one instance
     * under concurrent calls.
     */
    public final ba.a_2 getComponentManager() {
        if (componentManager == null) {
            Object obj;
            obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ba.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object d() {
        Object obj = getComponentManager().d();
        return obj;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = aa.a_2.a(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    @CallSuper
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ba.a_2 componentManager = getComponentManager();
        this.viewModelHolder = componentManager.b();
        if (viewModelHolder.a()) {
            viewModelHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate never assigned it; clearing a drops the holder's reference on destroy.
        ba.f_2 savedStateHolder = this.viewModelHolder;
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }
}
