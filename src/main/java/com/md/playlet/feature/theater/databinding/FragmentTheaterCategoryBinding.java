/*
 * Binds the fragment_theater_category layout, a ConstraintLayout holding a RecyclerView, a
 * tv_expand text view, a divider view and a top Space, to typed fields. inflate only creates the
 * tree and delegates to bind, which checks six IDs in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.R;

public final class FragmentTheaterCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final View viewLine;

  public FragmentTheaterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Space topSpace, @NonNull TextView tvExpand,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topSpace = topSpace;
    this.tvExpand = tvExpand;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent only shapes the root's layout params here, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theater_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // iv_top_bg is checked first, so a layout without it fails before any other lookup; it is
      // not stored in a field.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // tv_category must also be present but gets no field; the lookup searches only below this
      // root, so it never finds the tv_category of another inflated layout.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; other root types throw
      // ClassCastException.
      return new FragmentTheaterCategoryBinding((ConstraintLayout) rootView, recyclerView, topSpace,
          tvExpand, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
