/*
 * Binds the layout_splash_ad layout to typed references: its ConstraintLayout root, an
 * AppCompatImageView and a TextView. inflate loads the layout without attaching through the
 * inflater, optionally adds it to the parent, and calls bind. bind must find both children by id,
 * or it throws NullPointerException naming the first absent one.
 */
package com.md.playlet.databinding;

import com.md.playlet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutSplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvSkip;

  public LayoutSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; when it is set, addView below
    // dereferences parent.
    View root = inflater.inflate(R.layout.layout_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAdBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found, for the error message.
    int id;
    // Lookups run in order, iv_cover then tv_skip, so when both are missing the error names
    // iv_cover because the block exits at the first null.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException rather than the
      // missing-view error.
      return new LayoutSplashAdBinding((ConstraintLayout) rootView, ivCover, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
