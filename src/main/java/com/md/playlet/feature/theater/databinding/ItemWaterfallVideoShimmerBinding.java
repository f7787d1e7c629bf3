/*
 * Binds the R.layout.item_waterfall_video_shimmer placeholder row, keeping its ConstraintLayout
 * root and three plain View children. inflate builds the view tree and passes it to bind, which
 * checks every expected id before calling the constructor. The layout must also contain a
 * ShapeableImageView with id iv_image, though no field refers to it.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWaterfallVideoShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewTag1;

  @NonNull
  public final View viewTag2;

  @NonNull
  public final View viewTitle;

  public ItemWaterfallVideoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewTag1, @NonNull View viewTag2, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.viewTag1 = viewTag1;
    this.viewTag2 = viewTag2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so bind runs on the row root rather than
    // on the parent the inflater would otherwise return. Attaching happens only through the
    // explicit branch.
    View root = inflater.inflate(R.layout.item_waterfall_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallVideoShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup only requires that iv_image exists; the result is dropped after the null
      // check. A missing iv_image is reported before any of the kept views, and a
      // non-ShapeableImageView with that id throws ClassCastException at the assignment.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_tag1;
      View viewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag1 == null) {
        break missingId;
      }

      id = R.id.view_tag2;
      View viewTag2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag2 == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The constructor receives only the root and the three View references, in field order.
      return new ItemWaterfallVideoShimmerBinding((ConstraintLayout) rootView, viewTag1, viewTag2,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
