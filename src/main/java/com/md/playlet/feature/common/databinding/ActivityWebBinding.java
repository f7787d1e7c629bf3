/*
 * Binds the activity_web layout, whose ConstraintLayout root is the only view this binding holds.
 * inflate creates the root, and bind null-checks it and casts it.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityWebBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and yield a binding with a null root, so it
        // fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityWebBinding((ConstraintLayout)rootView);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The parent only supplies layout params, and
        // addView attaches the root afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
