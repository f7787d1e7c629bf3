/*
 * View binding whose whole layout is a single TitleBarLayout. inflate creates it detached,
 * optionally attaches it to the parent, then bind wraps the root directly with no child lookups,
 * and getRoot returns that same TitleBarLayout.
 */
package com.md.playlet.core.ui.databinding;

import com.md.playlet.core.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.md.playlet.core.ui.widget.TitleBarLayout;

public final class BaseViewStubTopTitleBinding implements ViewBinding {
    @NonNull
    public final TitleBarLayout rootView;

    public BaseViewStubTopTitleBinding(@NonNull TitleBarLayout titleBarLayout) {
        this.rootView = titleBarLayout;
    }

    @NonNull
    public static BaseViewStubTopTitleBinding bind(@NonNull View rootView2) {
        // A null root throws NullPointerException with message rootView; a root of another type
        // fails at the cast.
        if (rootView2 != null) {
            return new BaseViewStubTopTitleBinding((TitleBarLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BaseViewStubTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseViewStubTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is separate.
        View root = inflater.inflate(R.layout.base_view_stub_top_title, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TitleBarLayout getRoot() {
        return this.rootView;
    }
}
