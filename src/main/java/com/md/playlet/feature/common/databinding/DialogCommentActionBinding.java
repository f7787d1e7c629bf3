/*
 * Binds the dialog_comment_action layout: inflate builds the view tree, and bind looks up seven
 * required children and keeps each as a field next to the ConstraintLayout root. The lookups run
 * in a fixed order inside a labeled block. The first child not found ends binding with a
 * NullPointerException naming the resource of that id, so a binding object exists only when every
 * field is non-null.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogCommentActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field names differ from the layout ids: copy, delete and report are tv_copy, tv_delete and
     * tv_report.
     */
    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView report;

    /**
     * background is view_bg, and line1, line2 and topLine are view_line1, view_line2 and
     * view_top_line.
     */
    @NonNull
    public final View background;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View topLine;

    public DialogCommentActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy,
            @NonNull TextView delete, @NonNull TextView report, @NonNull View background,
            @NonNull View line1, @NonNull View line2, @NonNull View topLine) {
        this.root = rootView;
        this.copy = copy;
        this.delete = delete;
        this.report = report;
        this.background = background;
        this.line1 = line1;
        this.line2 = line2;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true. addView then attaches the root,
        // and a null parent with true fails there.
        View root = inflater.inflate(R.layout.dialog_comment_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentActionBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        // Trace: if tv_copy and tv_delete exist but tv_report does not, id holds R.id.tv_report at
        // the break. The message then ends with its resource name, in the form
        // package:id/tv_report.
        missingId: {
            id = R.id.tv_copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast assumes the layout root is a
            // ConstraintLayout.
            return new DialogCommentActionBinding((ConstraintLayout) rootView, copy, delete,
                    report, background, line1, line2, topLine);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource behind it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
