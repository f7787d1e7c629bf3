/*
 * View binding for the title bar layout. Unlike the other bindings, inflate needs a non-null
 * parent and inflates straight into it. bind then searches that parent for five required children:
 * left and right icons, right text, title text and a divider. The parent itself becomes rootView,
 * so getRoot returns the container, not a new view.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class BaseTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final ImageView titleLeftIcon;

    @NonNull
    public final ImageView titleRightIcon;

    @NonNull
    public final TextView titleRightText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in order: root, left icon, right icon, right text, title text, divider.
     */
    public BaseTitleLayoutBinding(@NonNull View rootView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = rootView2;
        this.titleLeftIcon = imageView;
        this.titleRightIcon = imageView2;
        this.titleRightText = textView;
        this.titleText = textView2;
        this.titleDivider = view;
    }

    @NonNull
    public static BaseTitleLayoutBinding bind(@NonNull View rootView2) {
        // The variable i always holds the ID being checked, so the final throw names the first
        // missing view; if tv_baseTitleRight is absent, i equals that ID when the chain falls
        // through.
        int i = R.id.iv_baseTitleLeft;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (imageView != null) {
            i = R.id.iv_baseTitleRight;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
            if (imageView2 != null) {
                i = R.id.tv_baseTitleRight;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (textView != null) {
                    i = R.id.tv_baseTitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (textView2 != null) {
                        i = R.id.view_baseLine;
                        View findChildViewById = ViewBindings.findChildViewById(rootView2, i);
                        if (findChildViewById != null) {
                            return new BaseTitleLayoutBinding(rootView2, imageView, imageView2, textView, textView2, findChildViewById);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the result to parent, so a null parent is rejected up
        // front with message parent.
        if (parent != null) {
            inflater.inflate(R.layout.base_title_layout, parent);
            // Binding the parent, not the inflated result, means the children are found anywhere
            // under the container.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
