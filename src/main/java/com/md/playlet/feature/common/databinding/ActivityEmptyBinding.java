/*
 * Binds the activity_empty layout. Its ConstraintLayout root is the only view this binding keeps,
 * so binding is just a null check and a cast.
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


public final class ActivityEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityEmptyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ActivityEmptyBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and leave root null, so the call fails
        // here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityEmptyBinding((ConstraintLayout)rootView);
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. The parent still lets the inflater build layout params, and
        // the attaching is done below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_empty, parent, false);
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
