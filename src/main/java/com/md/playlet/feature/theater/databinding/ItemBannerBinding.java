/*
 * Binds the banner item layout, exposing its custom banner pager, top background image and two
 * mask views over a ConstraintLayout root. inflate creates the view tree from item_banner and
 * hands it to bind, which checks five ids in a fixed order before building the instance. A caller
 * that already holds an inflated view can call bind directly.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.widget.CustomBannerViewPager;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBannerViewPager bannerViewPager;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * viewMaskBottom and viewMaskTop are typed as plain View, so only View methods such as
   * visibility or background are reachable without a cast.
   */
  @NonNull
  public final View viewMaskBottom;

  @NonNull
  public final View viewMaskTop;

  public ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBannerViewPager bannerViewPager, @NonNull ImageView ivTopBg,
      @NonNull View viewMaskBottom, @NonNull View viewMaskTop) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.ivTopBg = ivTopBg;
    this.viewMaskBottom = viewMaskBottom;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root; the explicit addView below does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // Lookups run bannerViewPager, iv_top_bg, space_banner_bottom, view_mask_bottom,
    // view_mask_top; the first null skips the rest, so a missing view_mask_bottom ends the block
    // before view_mask_top is tried.
    missingId: {
      id = R.id.bannerViewPager;
      CustomBannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.space_banner_bottom;
      Space spaceBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBannerBottom == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      View viewMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskBottom == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      View viewMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemBannerBinding((ConstraintLayout) rootView, bannerViewPager, ivTopBg,
          viewMaskBottom, viewMaskTop);
    }
    // id still holds the missing id here, so getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
