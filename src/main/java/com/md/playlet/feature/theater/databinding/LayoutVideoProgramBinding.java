/*
 * Turns the layout R.layout.layout_video_program into a set of typed view references. inflate
 * builds the view tree and passes its root to bind. bind looks up every required child by id in a
 * fixed order, then either returns a binding holding them in final fields or throws a
 * NullPointerException naming the first id it could not find. bind can also be called on a tree
 * the caller inflated itself. After construction nothing is re-checked: the object only keeps the
 * references, and getRoot returns the outer ConstraintLayout.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.widget.VideoActionLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds one final reference per required child plus the root and adds no state of its own, so two
 * bindings over the same root share the same view objects.
 */
public final class LayoutVideoProgramBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every view field is non-null when the binding comes from bind, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView current;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final VideoActionLayout layoutCollect;

  @NonNull
  public final VideoActionLayout layoutComment;

  @NonNull
  public final VideoActionLayout layoutLike;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayout llFastPlay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView lottieFastSpeed;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final SubtitleView subTitleView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvFullscreen;

  @NonNull
  public final TextView tvPostDanmaku;

  @NonNull
  public final TextView tvPrograms;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvSplit;

  /**
   * Holds the ViewStub itself. ViewStub.inflate removes the stub from its parent and puts the
   * inflated view in its place, so after that this field no longer points into the live hierarchy.
   */
  @NonNull
  public final ViewStub viewStubTitle;

  public LayoutVideoProgramBinding(@NonNull ConstraintLayout rootView, @NonNull TextView current,
      @NonNull DanmakuView danmakuView, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout layoutBottom, @NonNull VideoActionLayout layoutCollect,
      @NonNull VideoActionLayout layoutComment, @NonNull VideoActionLayout layoutLike,
      @NonNull ConstraintLayout llAction, @NonNull LinearLayout llFastPlay,
      @NonNull ProgressBar loading, @NonNull LottieAnimationView lottieFastSpeed,
      @NonNull PlayerView playerView, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull SubtitleView subTitleView, @NonNull TextView total, @NonNull TextView tvFullscreen,
      @NonNull TextView tvPostDanmaku, @NonNull TextView tvPrograms,
      @NonNull TextView tvProgressTime, @NonNull TextView tvSplit,
      @NonNull ViewStub viewStubTitle) {
    this.rootView = rootView;
    this.current = current;
    this.danmakuView = danmakuView;
    this.ivCover = ivCover;
    this.layoutBottom = layoutBottom;
    this.layoutCollect = layoutCollect;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.llAction = llAction;
    this.llFastPlay = llFastPlay;
    this.loading = loading;
    this.lottieFastSpeed = lottieFastSpeed;
    this.playerView = playerView;
    this.progress = progress;
    this.start = start;
    this.subTitleView = subTitleView;
    this.total = total;
    this.tvFullscreen = tvFullscreen;
    this.tvPostDanmaku = tvPostDanmaku;
    this.tvPrograms = tvPrograms;
    this.tvProgressTime = tvProgressTime;
    this.tvSplit = tvSplit;
    this.viewStubTitle = viewStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the layout_* attributes
   * on the layout's root element are not applied; use the three-argument form with a parent when
   * they matter.
   */
  @NonNull
  public static LayoutVideoProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to that
    // parent while still returning the layout's own root, which bind needs; attaching through the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_video_program, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. ViewBindings.findChildViewById searches
   * the root's children and their descendants, so the ids must sit below rootView, not on rootView
   * itself.
   */
  @NonNull
  public static LayoutVideoProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the failed view.
      // The order decides which one is reported: with both loading and progress missing, the error
      // names loading, since loading is checked first.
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

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_fast_play;
      LinearLayout llFastPlay = ViewBindings.findChildViewById(rootView, id);
      if (llFastPlay == null) {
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
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_post_danmaku;
      TextView tvPostDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDanmaku == null) {
        break missingId;
      }

      id = R.id.tv_programs;
      TextView tvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrograms == null) {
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

      id = R.id.view_stub_title;
      ViewStub viewStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException, while a missing child is reported before that.
      return new LayoutVideoProgramBinding((ConstraintLayout) rootView, current, danmakuView,
          ivCover, layoutBottom, layoutCollect, layoutComment, layoutLike, llAction, llFastPlay,
          loading, lottieFastSpeed, playerView, progress, start, subTitleView, total, tvFullscreen,
          tvPostDanmaku, tvPrograms, tvProgressTime, tvSplit, viewStubTitle);
    }
    // getResourceName returns the qualified form package:type/entry, so a missing tv_split yields
    // a message ending in :id/tv_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
