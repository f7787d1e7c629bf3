/*
 * View binding for dialog_common_action. bind checks that four text views exist, for cancel,
 * confirm, content and title. It then finds two divider views and stores only those plus the
 * ConstraintLayout root. inflate builds the tree detached, optionally attaches it, then delegates
 * to bind.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogCommonActionBinding implements ViewBinding {
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View verticalLine;

    /**
     * Only the root and the two line views are kept; the text views are verified in bind but not
     * stored.
     */
    public DialogCommonActionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View horizontalLine, @NonNull View verticalLine) {
        this.rootLayout = constraintLayout;
        this.horizontalLine = horizontalLine;
        this.verticalLine = verticalLine;
    }

    @NonNull
    public static DialogCommonActionBinding bind(@NonNull View rootView) {
        // The variable ids tracks the view being checked, so each failed lookup leaves its own ID
        // for the error message.
        int ids = R.id.tv_cancel;
        if (((TextView) ViewBindings.findChildViewById(rootView, ids)) != null) {
            ids = R.id.tv_confirm;
            if (((TextView) ViewBindings.findChildViewById(rootView, ids)) != null) {
                ids = R.id.tv_content;
                // If tv_content is missing, ids already holds R.id.tv_content, and the throw
                // reports that name.
                if (((TextView) ViewBindings.findChildViewById(rootView, ids)) != null) {
                    ids = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(rootView, ids)) != null) {
                        ids = R.id.view_line;
                        View horizontalLine = ViewBindings.findChildViewById(rootView, ids);
                        if (horizontalLine != null) {
                            ids = R.id.view_line_vertical;
                            View verticalLine = ViewBindings.findChildViewById(rootView, ids);
                            if (verticalLine != null) {
                                // Every required child was found; the cast fails with
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new DialogCommonActionBinding((ConstraintLayout) rootView, horizontalLine, verticalLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the message carries the resource name of
        // ids.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids)));
    }

    @NonNull
    public static DialogCommonActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogCommonActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_action, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at addView.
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
