/*
 * View binding for base_activity_refresh, whose root is a SmartRefreshLayout. inflate creates the
 * view detached, optionally attaches it, then bind wraps it without looking up any children. The
 * root is stored as both rootRefreshLayout and contentRefreshLayout, and getRoot returns it.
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

public final class BaseActivityRefreshBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;
    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;

    public BaseActivityRefreshBinding(@NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SmartRefreshLayout contentRefreshLayout) {
        this.rootRefreshLayout = smartRefreshLayout;
        this.contentRefreshLayout = contentRefreshLayout;
    }

    @NonNull
    public static BaseActivityRefreshBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException with message rootView; a root of another type
        // fails at the cast.
        if (rootView != null) {
            SmartRefreshLayout root = (SmartRefreshLayout) rootView;
            return new BaseActivityRefreshBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BaseActivityRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseActivityRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens separately below.
        View root = inflater.inflate(R.layout.base_activity_refresh, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null or addView throws.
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
