/*
 * View binding for the base_fragment layout, built like the activity variant. inflate creates the
 * tree detached, optionally adds it to the parent, then bind casts the root to ConstraintLayout.
 * bind also requires the vs_baseTitle ViewStub child to exist. The root is kept as both rootLayout
 * and contentLayout.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class BaseFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Receives the root twice plus the stub; only the two layout fields are assigned.
     */
    public BaseFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ViewStub viewStub) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
    }

    @NonNull
    public static BaseFragmentBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int ids = R.id.vs_baseTitle;
        ViewStub stub = ViewBindings.findChildViewById(rootView, ids);
        // A missing vs_baseTitle throws with its resource name rather than producing a binding.
        if (stub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids)));
        }
        // contentLayout and rootLayout end up as the same object.
        return new BaseFragmentBinding(constraintLayout, constraintLayout, stub);
    }

    @NonNull
    public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout parameters but not attached; attaching is handled
        // below.
        View root = inflater.inflate(R.layout.base_fragment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent then fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
