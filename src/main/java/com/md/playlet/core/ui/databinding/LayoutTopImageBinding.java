/*
 * Binds a layout that is a single ImageView, so bind has no children to find and only wraps the
 * root, which getRoot returns.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;

/**
 * Binding for layout_top_image.
 */
public final class LayoutTopImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    public LayoutTopImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutTopImageBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException; a root that is not an ImageView fails the cast.
        if (rootView != null) {
            return new LayoutTopImageBinding((ImageView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent so its layout parameters apply, then added only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_top_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
