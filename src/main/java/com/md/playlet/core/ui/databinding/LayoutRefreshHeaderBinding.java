/*
 * Holds typed references to the refresh header layout: a LinearLayout root with a progress image
 * and a loading text. bind resolves both children by id and throws, naming the first one absent.
 * inflate builds the tree and hands it to bind.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout_refresh_header.
 */
public final class LayoutRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProgress;

    @NonNull
    public final TextView tvLoading;

    public LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgress, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.ivProgress = ivProgress;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set again before each lookup, so after a break it holds the id that failed;
        // iv_progress is checked before tv_loading.
        missingId: {
            id = R.id.iv_progress;
            ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivProgress == null) {
                break missingId;
            }
            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }
            return new LayoutRefreshHeaderBinding((LinearLayout) rootView, ivProgress, tvLoading);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies its layout parameters. addView then
        // attaches only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
