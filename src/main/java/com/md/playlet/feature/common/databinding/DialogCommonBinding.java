/*
 * Binds the dialog_common layout: bind finds five required children in turn, an ImageView and four
 * TextViews, and stores them with the ConstraintLayout root. The first one missing stops the
 * lookups and throws a NullPointerException carrying its resource name. inflate builds the tree
 * and delegates to bind.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field names drop the id prefixes: icon is iv_icon, and cancel, confirm, content and title
     * are the tv_ ids of those names.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    public DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView content,
            @NonNull TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching, when asked, happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        // Lookups run in the order icon, cancel, confirm, content, title, so only the first
        // missing view is reported. For example, with iv_icon present and tv_cancel absent, the
        // message names tv_cancel even if tv_title is absent too.
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All five views were found. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new DialogCommonBinding((ConstraintLayout) rootView, icon, cancel, confirm,
                    content, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
