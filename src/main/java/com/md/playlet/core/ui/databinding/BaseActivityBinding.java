/*
 * View binding for the base_activity layout. inflate builds the view tree detached, adds it to the
 * parent if asked, then hands it to bind. bind casts the root to ConstraintLayout and requires the
 * vs_baseTitle ViewStub child. The root serves as both rootLayout and contentLayout, and getRoot
 * returns it.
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


public final class BaseActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewStub titleStub;

    public BaseActivityBinding(@NonNull ConstraintLayout constraintLayout,
                                @NonNull ConstraintLayout contentLayout, @NonNull ViewStub titleStub) {
        this.rootLayout = constraintLayout;
        this.contentLayout = contentLayout;
        this.titleStub = titleStub;
    }

    @NonNull
    public static BaseActivityBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any
        // child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int ids = R.id.vs_baseTitle;
        ViewStub stub = ViewBindings.findChildViewById(rootView, ids);
        // Failing fast names the missing view: a layout without vs_baseTitle throws with that
        // resource name instead of yielding a binding with a null stub.
        if (stub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids)));
        }
        // The same view is passed twice, so contentLayout and rootLayout refer to one object.
        return new BaseActivityBinding(constraintLayout, constraintLayout, stub);
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater apply the parent's layout
        // parameters without adding the view yet.
        View root = inflater.inflate(R.layout.base_activity, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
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
