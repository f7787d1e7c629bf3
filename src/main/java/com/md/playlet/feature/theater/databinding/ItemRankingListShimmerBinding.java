/*
 * Binds the ranking-list placeholder row and keeps its content, description, hot-point and title
 * views, all typed as plain View. Both inflate overloads end in bind, which checks the row's
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.theater.R;

/**
 * 榜单列表占位条目.
 */
public final class ItemRankingListShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewDesc;

  @NonNull
  public final View viewHotPoint;

  @NonNull
  public final View viewTitle;

  public ItemRankingListShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewContent, @NonNull View viewDesc, @NonNull View viewHotPoint,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewDesc = viewDesc;
    this.viewHotPoint = viewHotPoint;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point. Attaching, when asked, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is required by the layout but not kept as a field.
      id = R.id.iv_image;
      // A layout without iv_image still makes bind throw, naming iv_image, before any placeholder
      // view is looked up.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_content;
      // The placeholder children are typed as plain View, so any view class under these ids
      // passes; only a missing id fails.
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_desc;
      View viewDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.view_hot_point;
      View viewHotPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewHotPoint == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Four of the five found views are passed in, and the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemRankingListShimmerBinding((ConstraintLayout) rootView, viewContent, viewDesc,
          viewHotPoint, viewTitle);
    }
    // id still holds the value from the failing step, so the message names the exact missing
    // entry, for example view_hot_point if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
