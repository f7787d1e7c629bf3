/*
 * View binding for item_shimmer, whose root is a ShimmerFrameLayout used as both rootShimmer and
 * shimmerLayout. inflate creates it detached, optionally attaches it to the parent, then bind
 * wraps the root without looking up any children.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.md.playlet.core.ui.widget.shimmer.ShimmerFrameLayout;

public final class ItemShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootShimmer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ItemShimmerBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootShimmer = shimmerFrameLayout;
        this.shimmerLayout = shimmerFrameLayout2;
    }

    @NonNull
    public static ItemShimmerBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; a root of another type
        // fails at the cast.
        if (rootView != null) {
            ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;
            return new ItemShimmerBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; attaching is decided below.
        View root = inflater.inflate(R.layout.item_shimmer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootShimmer;
    }
}
