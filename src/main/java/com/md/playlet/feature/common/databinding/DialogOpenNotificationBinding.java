/*
 * Binds the dialog_open_notification layout. bind requires six children to exist but keeps only
 * three of them, the agree, content and disagree TextViews, beside the ConstraintLayout root; the
 * other three are looked up only to check that they are present. The first missing child, in
 * lookup order, ends binding with a NullPointerException naming its resource.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogOpenNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * agree and disagree map to tv_agree and tv_disagree, and content maps to tv_content.
     */
    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView disagree;

    public DialogOpenNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView agree, @NonNull TextView content, @NonNull TextView disagree) {
        this.root = rootView;
        this.agree = agree;
        this.content = content;
        this.disagree = disagree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.dialog_open_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenNotificationBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        // An ImageView at iv_security and a Space at space_bottom must exist before the kept
        // TextViews are even looked up. If either is missing, bind throws before the others are
        // checked.
        missingId: {
            id = R.id.iv_security;
            ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
            if (ivSecurity == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView disagree = ViewBindings.findChildViewById(rootView, id);
            if (disagree == null) {
                break missingId;
            }

            // tv_title is checked last and must exist, but no field holds it. A layout lacking
            // only tv_title still fails to bind, and the message names tv_title.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogOpenNotificationBinding((ConstraintLayout) rootView, agree, content,
                    disagree);
        }
        // The name comes from the id left in place at the break, for example
        // package:id/iv_security when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
