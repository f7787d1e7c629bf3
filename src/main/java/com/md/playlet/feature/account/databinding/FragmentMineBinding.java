/*
 * Binds the fragment_mine layout into one object whose 28 final child-view fields and root are
 * fixed at construction. inflate creates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind searches beneath the root for 33 ids in a fixed order. It stops at the
 * first one that is absent and throws with that id's resource name. Five of the ids are only
 * checked for presence, and the other 28 become fields. Because bind searches only under the given
 * root, the shared id names also used by other layouts of the account feature, such as tv_title,
 * space_bottom and tv_login, resolve to this layout's own views.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.core.ui.widget.shimmer.ShimmerFrameLayout;
import com.md.playlet.core.ui.widget.tablayout.SlidingTabLayout;
import com.md.playlet.feature.account.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivMyPurchased;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayout llVipRights;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Declared with the core ui ShimmerFrameLayout class, so the layout must use that class or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Likewise typed to the core ui SlidingTabLayout rather than a framework tab widget.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMsgDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This keeps the ViewStub found at bind time. Once the stub is inflated it leaves the hierarchy,
   * so this field then refers to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub viewStubNotification;

  @NonNull
  public final View viewVipBg;

  @NonNull
  public final View viewWalletBg;

  /**
   * The argument order matches the field order, and the call in bind passes all 29 views in that
   * order; reordering either side silently swaps views of the same type, such as the many
   * TextViews.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTopContent,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMoreAction,
      @NonNull ImageView ivMyPurchased, @NonNull ShapeableImageView ivUser,
      @NonNull LinearLayout llVipRights, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull Space topSpace, @NonNull TextView tvBindEmail,
      @NonNull TextView tvCoin, @NonNull TextView tvEdit, @NonNull TextView tvLogin,
      @NonNull TextView tvOpenVip, @NonNull TextView tvRecharge, @NonNull TextView tvTitle,
      @NonNull TextView tvVipContent, @NonNull TextView tvVipTitle, @NonNull TextView tvWallet,
      @NonNull View viewLine, @NonNull View viewMsgDot, @NonNull ViewPager2 viewPager,
      @NonNull ViewStub viewStubNotification, @NonNull View viewVipBg,
      @NonNull View viewWalletBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTopContent = clTopContent;
    this.ivMessage = ivMessage;
    this.ivMoreAction = ivMoreAction;
    this.ivMyPurchased = ivMyPurchased;
    this.ivUser = ivUser;
    this.llVipRights = llVipRights;
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
    this.tvBindEmail = tvBindEmail;
    this.tvCoin = tvCoin;
    this.tvEdit = tvEdit;
    this.tvLogin = tvLogin;
    this.tvOpenVip = tvOpenVip;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.tvWallet = tvWallet;
    this.viewLine = viewLine;
    this.viewMsgDot = viewMsgDot;
    this.viewPager = viewPager;
    this.viewStubNotification = viewStubNotification;
    this.viewVipBg = viewVipBg;
    this.viewWalletBg = viewWalletBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's layout attributes are not resolved
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the id names, ignoring case and underscores. That
    // order decides which id is reported when several are absent: missing both iv_top_bg and
    // viewPager reports iv_top_bg.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      // collapsingLayout, coordinatorLayout, iv_top_bg, ll_content and space_bottom must be
      // present and of the declared class for bind to succeed, but none of them reaches the
      // constructor.
      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_my_purchased;
      ImageView ivMyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPurchased == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_vip_rights;
      LinearLayout llVipRights = ViewBindings.findChildViewById(rootView, id);
      if (llVipRights == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Each typed local, such as this SwipeRefreshLayout, fixes the class the layout must declare
      // for that id; a mismatch throws ClassCastException instead of taking the missing-id path.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_msg_dot;
      View viewMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The stub must still be uninflated when bind runs. After ViewStub.inflate replaces it, this
      // id is gone from the tree, so binding the same root again would break out here.
      id = R.id.view_stub_notification;
      ViewStub viewStubNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewStubNotification == null) {
        break missingId;
      }

      id = R.id.view_vip_bg;
      View viewVipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVipBg == null) {
        break missingId;
      }

      id = R.id.view_wallet_bg;
      View viewWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBg == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the root must also be a
      // ConstraintLayout for the cast to pass.
      return new FragmentMineBinding((ConstraintLayout) rootView, appBarLayout, clTopContent,
          ivMessage, ivMoreAction, ivMyPurchased, ivUser, llVipRights, refreshLayout, shimmerLayout,
          tabLayout, toolbar, topSpace, tvBindEmail, tvCoin, tvEdit, tvLogin, tvOpenVip, tvRecharge,
          tvTitle, tvVipContent, tvVipTitle, tvWallet, viewLine, viewMsgDot, viewPager,
          viewStubNotification, viewVipBg, viewWalletBg);
    }
    // id holds the last id assigned before the break. getResourceName turns it into a
    // package:type/entry string, so a missing view_wallet_bg gives a message ending in
    // id/view_wallet_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
