/*
 * Binds the dialog_report layout: bind looks up eight required children in a fixed order and keeps
 * seven of them beside the ConstraintLayout root. These are an EditText, a RecyclerView, three
 * TextViews and two plain Views. The Space at space_top is only checked for presence. The first
 * child not found ends binding with a NullPointerException naming its resource, so no partly
 * filled binding is returned.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * comment is et_comment, the same id name that the post-comment binding uses for its EditText.
     */
    @NonNull
    public final EditText comment;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView title;

    /**
     * background is view_bg, and blank is view_blank.
     */
    @NonNull
    public final View background;

    @NonNull
    public final View blank;

    public DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment,
            @NonNull RecyclerView recyclerView, @NonNull TextView confirm, @NonNull TextView desc,
            @NonNull TextView title, @NonNull View background, @NonNull View blank) {
        this.root = rootView;
        this.comment = comment;
        this.recyclerView = recyclerView;
        this.confirm = confirm;
        this.desc = desc;
        this.title = title;
        this.background = background;
        this.blank = blank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. When attachToParent is true the
        // root is added with addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        // Example: a layout with et_comment and recyclerView but no space_top breaks with id set
        // to R.id.space_top. The message then names space_top, even though no field would have
        // held that view.
        missingId: {
            id = R.id.et_comment;
            EditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Must be present for bind to succeed, though the Space is dropped after this check.
            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View blank = ViewBindings.findChildViewById(rootView, id);
            if (blank == null) {
                break missingId;
            }

            // All eight views were found. spaceTop is left out of the constructor, and the root is
            // cast to ConstraintLayout.
            return new DialogReportBinding((ConstraintLayout) rootView, comment, recyclerView,
                    confirm, desc, title, background, blank);
        }
        // The resource name is read for whichever id the block last set, which is the first one
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
