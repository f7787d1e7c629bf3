/*
 * Maps the layout R.layout.layout_video_recommend onto typed fields. Control runs inflate, then
 * bind, then the constructor: inflate creates the tree, bind resolves each required id below the
 * root in a set order, and the constructor only stores the results. If any id resolves to nothing,
 * bind throws a NullPointerException carrying that id's resource name, and no binding is made.
 * getRoot exposes the outer ConstraintLayout that bind received.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.md.playlet.core.ui.widget.CustomSeekBar;
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.widget.VideoActionLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Its progress field is typed CustomSeekBar, so callers use that type's methods on it without a
 * cast.
 */
public final class LayoutVideoRecommendBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All child fields are guaranteed non-null only for bindings built by bind, which throws before
   * reaching the constructor if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView current;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExpandDesc;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final VideoActionLayout layoutCollect;

  @NonNull
  public final VideoActionLayout layoutComment;

  @NonNull
  public final VideoActionLayout layoutLike;

  @NonNull
  public final LinearLayout llFastPlay;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView lottieFastSpeed;

  @NonNull
  public final PlayerView playerView;

  /**
   * The generic lookup result is assigned to a CustomSeekBar local in bind, so a view with id
   * progress of another class fails there with ClassCastException rather than later.
   */
  @NonNull
  public final CustomSeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final SubtitleView subTitleView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFullscreen;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Refers to the stub only. After ViewStub.inflate the stub leaves the hierarchy, so code needing
   * the inflated content must keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubTitle;

  /**
   * No validation happens here; the values are stored as passed, so the non-null promise depends
   * on callers using bind or passing real views.
   */
  public LayoutVideoRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clInfo,
      @NonNull TextView current, @NonNull DanmakuView danmakuView, @NonNull ImageView ivCover,
      @NonNull ImageView ivExpandDesc, @NonNull ConstraintLayout layoutBottom,
      @NonNull VideoActionLayout layoutCollect, @NonNull VideoActionLayout layoutComment,
      @NonNull VideoActionLayout layoutLike, @NonNull LinearLayout llFastPlay,
      @NonNull LinearLayout llTags, @NonNull ProgressBar loading,
      @NonNull LottieAnimationView lottieFastSpeed, @NonNull PlayerView playerView,
      @NonNull CustomSeekBar progress, @NonNull ImageView start, @NonNull SubtitleView subTitleView,
      @NonNull TextView total, @NonNull TextView tvDesc, @NonNull TextView tvFullscreen,
      @NonNull TextView tvProgressTime, @NonNull TextView tvSplit, @NonNull TextView tvTitle,
      @NonNull TextView tvViewAll, @NonNull ViewStub viewStubTitle) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clInfo = clInfo;
    this.current = current;
    this.danmakuView = danmakuView;
    this.ivCover = ivCover;
    this.ivExpandDesc = ivExpandDesc;
    this.layoutBottom = layoutBottom;
    this.layoutCollect = layoutCollect;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.llFastPlay = llFastPlay;
    this.llTags = llTags;
    this.loading = loading;
    this.lottieFastSpeed = lottieFastSpeed;
    this.playerView = playerView;
    this.progress = progress;
    this.start = start;
    this.subTitleView = subTitleView;
    this.total = total;
    this.tvDesc = tvDesc;
    this.tvFullscreen = tvFullscreen;
    this.tvProgressTime = tvProgressTime;
    this.tvSplit = tvSplit;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.viewStubTitle = viewStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are dropped and the root
   * gets default LayoutParams when it is later added to a ViewGroup.
   */
  @NonNull
  public static LayoutVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be generated from it. attachToRoot stays false
    // so the call returns the layout root that bind expects; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.layout_video_recommend, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, including by a caller. The lookups scan only rootView's
   * children and their descendants, so an id on rootView itself is never matched.
   */
  @NonNull
  public static LayoutVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so the labelled exit leaves id pointing at the failing
      // view. Because cl_action is checked first and view_stub_title last, a tree missing both
      // reports cl_action.
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_expand_desc;
      ImageView ivExpandDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandDesc == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      VideoActionLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      VideoActionLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_like;
      VideoActionLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.ll_fast_play;
      LinearLayout llFastPlay = ViewBindings.findChildViewById(rootView, id);
      if (llFastPlay == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie_fast_speed;
      LottieAnimationView lottieFastSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFastSpeed == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      SubtitleView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.view_stub_title;
      ViewStub viewStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast to ConstraintLayout then throws
      // ClassCastException if the root has another type.
      return new LayoutVideoRecommendBinding((ConstraintLayout) rootView, clAction, clInfo, current,
          danmakuView, ivCover, ivExpandDesc, layoutBottom, layoutCollect, layoutComment,
          layoutLike, llFastPlay, llTags, loading, lottieFastSpeed, playerView, progress, start,
          subTitleView, total, tvDesc, tvFullscreen, tvProgressTime, tvSplit, tvTitle, tvViewAll,
          viewStubTitle);
    }
    // The resource name has the form package:id/entry; for example, a missing tv_view_all produces
    // a message ending with :id/tv_view_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
