/*
 * Binds a layout whose root is the RecyclerView itself. There are no children to look up, so both
 * fields hold the same object, and bind only checks for null and casts.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout_recycler_view; rootRecyclerView and recyclerView are one RecyclerView.
 */
public final class LayoutRecyclerViewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutRecyclerViewBinding(@NonNull RecyclerView view, @NonNull RecyclerView view2) {
        this.rootRecyclerView = view;
        this.recyclerView = view2;
    }

    @NonNull
    public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException; a root that is not a RecyclerView fails the
        // cast with ClassCastException.
        if (rootView != null) {
            RecyclerView root = (RecyclerView) rootView;
            return new LayoutRecyclerViewBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root, so the layout_
        // attributes on its XML tag are not applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootRecyclerView;
    }
}
