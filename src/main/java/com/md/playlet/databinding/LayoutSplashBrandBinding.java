/*
 * Binds the layout_splash_brand layout and exposes only its ConstraintLayout root; inflate loads
 * the layout and hands it to bind, which has no child views to look up.
 */
package com.md.playlet.databinding;

import com.md.playlet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class LayoutSplashBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSplashBrandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBrandBinding bind(@NonNull View rootView) {
    // With no children to check, the only guard is a null root, which would otherwise yield a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ConstraintLayout throws ClassCastException.
    return new LayoutSplashBrandBinding((ConstraintLayout) rootView);
  }
}
