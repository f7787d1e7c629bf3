/*
 * Wraps the welfare screen layout, whose root is a NestedScrollView, and gives typed access to its
 * sign-in and viewing sections, reward lists, progress bar and text views. Callers either inflate
 * the layout through one of the two inflate overloads, or pass an already inflated view to bind.
 * Both paths end in bind, which resolves every id and builds the instance. The fields are final
 * and set once, so an instance stays tied to one inflated view tree and a new tree needs a new
 * binding.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * groupSign and groupViewing are ConstraintLayout Group helpers, so setting the visibility of
   * one changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupSign;

  @NonNull
  public final Group groupViewing;

  /**
   * bg1 is resolved from R.id.iv_bg1 and bg2 from R.id.iv_bg2, and both are typed as plain View,
   * so code needing ImageView methods has to cast them.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSignList;

  @NonNull
  public final RecyclerView rvWatchReward;

  /**
   * topSpace comes from R.id.top_space, not from R.id.space_time, which bind also requires.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewVideo;

  @NonNull
  public final TextView tvViewingTitle;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each
   * argument is a view actually found under the root.
   */
  public FragmentWelfareBinding(@NonNull NestedScrollView rootView, @NonNull Group groupSign,
      @NonNull Group groupViewing, @NonNull View bg1, @NonNull View bg2,
      @NonNull ImageView ivInvite, @NonNull ShapeableImageView ivUser, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvSignList, @NonNull RecyclerView rvWatchReward,
      @NonNull Space topSpace, @NonNull TextView tvSign,
      @NonNull TextView tvSignTitle, @NonNull TextView tvTitle, @NonNull TextView tvViewVideo,
      @NonNull TextView tvViewingTitle) {
    this.rootView = rootView;
    this.groupSign = groupSign;
    this.groupViewing = groupViewing;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.ivInvite = ivInvite;
    this.ivUser = ivUser;
    this.progress = progress;
    this.rvSignList = rvSignList;
    this.rvWatchReward = rvWatchReward;
    this.topSpace = topSpace;
    this.tvSign = tvSign;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.tvViewVideo = tvViewVideo;
    this.tvViewingTitle = tvViewingTitle;
  }

  /**
   * Returns the root already cast to NestedScrollView by bind, so callers can attach or scroll it
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then gets no layout params
   * from a container, and the caller adds it somewhere itself.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_welfare and binds it; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout params while leaving attachment to the
    // explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated tree makes bind throw, so a layout edit that drops or
    // renames one of these ids fails at inflation rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; the return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.group_sign;
      Group groupSign = ViewBindings.findChildViewById(rootView, id);
      if (groupSign == null) {
        break missingId;
      }

      id = R.id.group_viewing;
      Group groupViewing = ViewBindings.findChildViewById(rootView, id);
      if (groupViewing == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg1_right;
      ImageView ivBg1Right = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1Right == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg2_right;
      ImageView ivBg2Right = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2Right == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_right_bg;
      ImageView ivRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBg == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_sign_list;
      RecyclerView rvSignList = ViewBindings.findChildViewById(rootView, id);
      if (rvSignList == null) {
        break missingId;
      }

      id = R.id.rv_watch_reward;
      RecyclerView rvWatchReward = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchReward == null) {
        break missingId;
      }

      id = R.id.space_time;
      Space spaceTime = ViewBindings.findChildViewById(rootView, id);
      if (spaceTime == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_video;
      TextView tvViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_viewing_title;
      TextView tvViewingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a NestedScrollView,
      // even when all ids are present.
      return new FragmentWelfareBinding((NestedScrollView) rootView, groupSign, groupViewing,
          bg1, bg2, ivInvite, ivUser, progress, rvSignList, rvWatchReward, topSpace,
          tvSign, tvSignTitle, tvTitle, tvViewVideo, tvViewingTitle);
    }
    // Example: if R.id.iv_bg2 is the first id not found, id is left equal to R.id.iv_bg2,
    // getResourceName gives a name ending in id/iv_bg2, and the message is "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
