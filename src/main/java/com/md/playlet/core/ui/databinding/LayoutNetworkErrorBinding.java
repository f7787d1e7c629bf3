/*
 * Holds typed references to the network-error layout: a LinearLayout root with a content text and
 * a reload button. inflate builds the view tree and passes it to bind, which finds each child by
 * id and throws if one is absent, so a binding never holds a missing view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout_network_error.
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReload;

    @NonNull
    public final TextView tvContent;

    public LayoutNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReload, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends early with id still set to the view not found, so the message
        // names the first missing id; btn_reload is checked before tv_content.
        missingId: {
            id = R.id.btn_reload;
            TextView btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutNetworkErrorBinding((LinearLayout) rootView, btnReload, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout parameters;
        // addView runs only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_network_error, parent, false);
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
