/*
 * Binds the banner image item layout, whose ConstraintLayout root holds an ad container. inflate
 * builds the tree from item_banner_image and passes it to bind, which checks three ids and builds
 * a binding exposing the root and the ad container.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBannerAdContainer;

  public ItemBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBannerAdContainer) {
    this.rootView = rootView;
    this.flBannerAdContainer = flBannerAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // Order is fl_banner_ad_container, iv_banner_ad_close, iv_image; if iv_banner_ad_close is
    // absent, id is left at R.id.iv_banner_ad_close, iv_image is never looked up, and the
    // exception names iv_banner_ad_close.
    missingId: {
      id = R.id.fl_banner_ad_container;
      FrameLayout flBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner_ad_close;
      ImageView ivBannerAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAdClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ItemBannerImageBinding((ConstraintLayout) rootView, flBannerAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
