/*
 * Binds the R.layout.item_waterfall_video row, exposing its ConstraintLayout root, a
 * ShapeableImageView, a LinearLayout and a TextView as final fields. The one-argument inflate
 * delegates to the three-argument one with no parent. That method inflates, optionally attaches,
 * and hands the root to bind. Bind performs every id lookup and is the only place an instance is
 * built from a view tree.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWaterfallVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvTitle;

  public ItemWaterfallVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llTags,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llTags = llTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot supply layout parameters, so the root's layout_
    // attributes from the XML take effect only once it is added to a parent with matching
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waterfall_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallVideoBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_image, ll_tags and tv_title in that order, and the first absent one ends the block
    // and is reported. A layout missing both ll_tags and tv_title reports only ll_tags.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemWaterfallVideoBinding((ConstraintLayout) rootView, ivImage, llTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
