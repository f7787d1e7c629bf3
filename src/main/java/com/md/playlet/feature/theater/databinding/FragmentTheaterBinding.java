/*
 * Binds the theater screen layout, rooted at a ConstraintLayout, to typed fields for its tab
 * strip, ViewPager2 pager, category container and header views. inflate builds the tree from
 * fragment_theater and passes it to bind, which resolves nine IDs in order and either returns a
 * binding or throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.md.playlet.core.ui.widget.tablayout.SlidingTabLayout;
import com.md.playlet.feature.theater.R;

public final class FragmentTheaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final FrameLayout categoryContainer;

  @NonNull
  public final ImageView ivRankList;

  /**
   * Holds the view whose ID is tabLayout; the field name does not match the ID, so look for
   * tabLayout in the layout.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentTheaterBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull FrameLayout categoryContainer, @NonNull ImageView ivRankList,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull Space topSpace,
      @NonNull TextView tvCategory, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.categoryContainer = categoryContainer;
    this.ivRankList = ivRankList;
    this.slidingTabLayout = slidingTabLayout;
    this.topSpace = topSpace;
    this.tvCategory = tvCategory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent only shapes the root's layout params here, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.category_container;
      FrameLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      // iv_category must exist for bind to succeed, though the binding keeps no field for it.
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_rank_list;
      ImageView ivRankList = ViewBindings.findChildViewById(rootView, id);
      if (ivRankList == null) {
        break missingId;
      }

      // The result is assigned as a SlidingTabLayout, so a view of another type with this ID
      // throws ClassCastException instead of being reported as missing.
      id = R.id.tabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tv_search is required in the same way and is also not stored.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; other root types throw
      // ClassCastException.
      return new FragmentTheaterBinding((ConstraintLayout) rootView, blurView, categoryContainer,
          ivRankList, slidingTabLayout, topSpace, tvCategory, viewPager);
    }
    // The name comes from getResourceName in package:type/entry form, so a layout without
    // viewPager fails with a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
