/*
 * Wraps item_search_like_shimmer, exposing its root ConstraintLayout plus the tvContent and
 * tvTitle views, typed as plain View. bind requires four children, checked in this order:
 * guide_line, iv_image, tv_content and tv_title. It keeps only tvContent and tvTitle alongside the
 * root. Any missing child ends binding with a NullPointerException naming the first absent ID.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchLikeShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvTitle;

  public ItemSearchLikeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tvContent, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLikeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLikeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToParent false gives the root its layout parameters
    // without attaching it. addView attaches on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_like_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLikeShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The guideline and image lookups act only as presence checks: they can fail the bind, but
      // their views are not stored in the binding.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemSearchLikeShimmerBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    // For example, a layout missing both guide_line and tv_title reports only guide_line, because
    // the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
