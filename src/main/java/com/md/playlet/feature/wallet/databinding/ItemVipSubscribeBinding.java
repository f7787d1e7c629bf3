/*
 * Binds the views of the item_vip_subscribe layout to typed fields. inflate parses the layout,
 * adds it to a parent if asked, and passes the root to bind. bind looks up each required child by
 * id in a fixed order, stops at the first one that is missing, and throws a NullPointerException
 * that names its resource. The layout root must be a ShimmerFrameLayout, and getRoot returns it as
 * the item's view.
 */
package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.core.ui.widget.shimmer.ShimmerFrameLayout;
import com.md.playlet.feature.wallet.R;

/**
 * View Binding class for R.layout.item_vip_subscribe.
 */
public final class ItemVipSubscribeBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llVipRights;

  /**
   * Same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final ShimmerFrameLayout rootView2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOriginalAmount;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  public ItemVipSubscribeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llVipRights, @NonNull ShimmerFrameLayout rootView2,
      @NonNull TextView tvContent, @NonNull TextView tvOriginalAmount,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.llVipRights = llVipRights;
    this.rootView2 = rootView2;
    this.tvContent = tvContent;
    this.tvOriginalAmount = tvOriginalAmount;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and the branch below does the attaching.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSubscribeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_vip_rights;
      LinearLayout llVipRights = ViewBindings.findChildViewById(rootView, id);
      if (llVipRights == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ShimmerFrameLayout, but
      // only after ll_vip_rights has been found.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_original_amount;
      TextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all six children were found, and the root is cast again for the rootView
      // field.
      return new ItemVipSubscribeBinding((ShimmerFrameLayout) rootView, llVipRights,
          shimmerFrameLayout, tvContent, tvOriginalAmount, tvRecommend, tvTitle, viewBg);
    }
    // id holds the last id tried. For example, if tv_content and tv_original_amount were found but
    // tv_recommend was not, id is R.id.tv_recommend here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
