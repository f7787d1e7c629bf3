package com.md.playlet.feature.theater.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.ui.base.BaseActivity;
import com.md.playlet.core.ui.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * Abstract base for SearchActivity. Injection is triggered from the listener added in the
 * constructor, not from onCreate.
 */
public abstract class Hilt_SearchActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM>
  implements da.b {
    public volatile ba.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public ba.f_2 savedStateHolder;

    public Hilt_SearchActivity() {
        injected = false;
        // Registered in the constructor so it is in place before creation starts. The listener's
        // injected check limits injection to one run.
        addOnContextAvailableListener(new SearchContextListener(this));
    }

    /**
     * Double-checked locking: volatile publishes the instance to other threads, and the lock
     * ensures only one is built.
     */
    public final ba.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ba.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return aa.a_2.a(
          this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate, so it only happens once the activity has been created.
        savedStateHolder = componentManager().b();
        if (savedStateHolder.a()) { savedStateHolder.b(getDefaultViewModelCreationExtras()); }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached this assignment.
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }
}
