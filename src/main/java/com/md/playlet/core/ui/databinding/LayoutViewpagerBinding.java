/*
 * Binds a layout whose root is the ViewPager2 itself. With no children to look up, bind casts the
 * root and stores it in both fields, so rootViewPager and viewPager always name one object.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for layout_viewpager; rootViewPager and viewPager are one ViewPager2.
 */
public final class LayoutViewpagerBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 rootViewPager;

    @NonNull
    public final ViewPager2 viewPager;

    public LayoutViewpagerBinding(@NonNull ViewPager2 view, @NonNull ViewPager2 view2) {
        this.rootViewPager = view;
        this.viewPager = view2;
    }

    @NonNull
    public static LayoutViewpagerBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException, and a root of another type throws
        // ClassCastException at the cast.
        if (rootView != null) {
            ViewPager2 root = (ViewPager2) rootView;
            return new LayoutViewpagerBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView. Passing false to the inflater
        // leaves the attaching to this method.
        View root = inflater.inflate(R.layout.layout_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return this.rootViewPager;
    }
}
