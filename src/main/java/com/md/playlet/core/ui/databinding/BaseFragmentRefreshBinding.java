/*
 * View binding for base_fragment_refresh, whose root is a SmartRefreshLayout used as both
 * rootRefreshLayout and contentRefreshLayout. inflate creates the view detached, optionally
 * attaches it, then bind wraps it with no child lookups.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseFragmentRefreshBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;
    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;

    public BaseFragmentRefreshBinding(@NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SmartRefreshLayout smartRefreshLayout2) {
        this.rootRefreshLayout = smartRefreshLayout;
        this.contentRefreshLayout = smartRefreshLayout2;
    }

    @NonNull
    public static BaseFragmentRefreshBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; a non-SmartRefreshLayout
        // root fails at the cast.
        if (rootView != null) {
            SmartRefreshLayout root = (SmartRefreshLayout) rootView;
            return new BaseFragmentRefreshBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BaseFragmentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseFragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only here; it is not attached yet.
        View root = inflater.inflate(R.layout.base_fragment_refresh, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootRefreshLayout;
    }
}
