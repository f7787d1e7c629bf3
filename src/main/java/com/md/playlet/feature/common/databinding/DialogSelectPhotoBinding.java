/*
 * Holds typed references to the select-photo dialog layout: a LinearLayout root and three
 * TextViews for cancel, choose-photo and take-picture. Both inflate overloads inflate
 * R.layout.dialog_select_photo and pass the root to bind, which looks up each child by id and
 * builds the binding, or throws naming the first id it cannot find.
 */
package com.md.playlet.feature.common.databinding;

import com.md.playlet.feature.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogSelectPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectPhoto;

    @NonNull
    public final TextView tvTakePicture;

    public DialogSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvSelectPhoto, @NonNull TextView tvTakePicture) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvTakePicture = tvTakePicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false so bind runs on the detached
        // root, and the view is added by hand below. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding that view's id. The
        // lookups run in the order cancel, select photo, take picture, so the exception names the
        // first of these that is absent.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_photo;
            TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPhoto == null) {
                break missingId;
            }

            id = R.id.tv_take_picture;
            TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePicture == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root is another type throws
            // ClassCastException here.
            return new DialogSelectPhotoBinding((LinearLayout) rootView, tvCancel, tvSelectPhoto,
                    tvTakePicture);
        }
        // Reached only through a break, so id is the missing view's; getResourceName turns it into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
