/*
 * View binding for dialog_progress_loading, whose root is a CardView. bind requires a loading
 * ProgressBar child but stores only the card. inflate creates the view detached, optionally
 * attaches it, then delegates to bind, and getRoot returns the card.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogProgressLoadingBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    public DialogProgressLoadingBinding(@NonNull CardView cardView) {
        this.rootCard = cardView;
    }

    @NonNull
    public static DialogProgressLoadingBinding bind(@NonNull View rootView) {
        int ids = R.id.loading;
        // The lookup only checks that the child exists; the binding keeps no reference to the
        // ProgressBar.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, ids);
        if (progressBar != null) {
            // The root must be a CardView, or this cast throws ClassCastException.
            return new DialogProgressLoadingBinding((CardView) rootView);
        }
        // A layout without the loading view fails here with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids)));
    }

    @NonNull
    public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress_loading, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootCard;
    }
}
