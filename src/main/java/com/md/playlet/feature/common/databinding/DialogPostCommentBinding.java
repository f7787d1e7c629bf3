/*
 * Binds the dialog_post_comment layout: an EditText at et_comment, a TextView at tv_post and a
 * plain View at view_blank, all required, are stored as comment, post and blank beside the
 * ConstraintLayout root. inflate builds the tree and calls bind, which stops at the first missing
 * child and throws a NullPointerException naming it.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogPostCommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText comment;

    @NonNull
    public final TextView post;

    @NonNull
    public final View blank;

    public DialogPostCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment,
            @NonNull TextView post, @NonNull View blank) {
        this.root = rootView;
        this.comment = comment;
        this.post = post;
        this.blank = blank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView attaches it when asked, so a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.dialog_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPostCommentBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        // The order is et_comment, tv_post, view_blank. If et_comment is missing, id still holds
        // R.id.et_comment at the break, so that name is reported whatever state the other two are
        // in.
        missingId: {
            id = R.id.et_comment;
            EditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.tv_post;
            TextView post = ViewBindings.findChildViewById(rootView, id);
            if (post == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View blank = ViewBindings.findChildViewById(rootView, id);
            if (blank == null) {
                break missingId;
            }

            // Only reached with all three views non-null, which is what the @NonNull fields
            // promise.
            return new DialogPostCommentBinding((ConstraintLayout) rootView, comment, post, blank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
