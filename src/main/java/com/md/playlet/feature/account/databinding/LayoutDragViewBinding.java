/*
 * Binds the layout_drag_view layout, whose LinearLayout root holds eight required children: a
 * plain View, two FrameLayouts, two ImageViews, a SeekBar, a DiyStyleTextView and a TextView.
 * inflate creates the tree and passes it to bind, which looks the children up one by one and
 * builds the binding only once all eight are found. The first absent id stops the search and is
 * reported in a NullPointerException, so dropping or renaming any of these ids fails at bind time.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;
import com.md.playlet.feature.account.widget.DiyStyleTextView;

public final class LayoutDragViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so only generic View methods apply to it.
   */
  @NonNull
  public final View dragVFlash;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flSeekView;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Declared as DiyStyleTextView; if the view with id tv_tips1 is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DiyStyleTextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  public LayoutDragViewBinding(@NonNull LinearLayout rootView, @NonNull View dragVFlash,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flSeekView, @NonNull ImageView ivBlock,
      @NonNull ImageView ivCover, @NonNull SeekBar seekbar, @NonNull DiyStyleTextView tvTips1,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.dragVFlash = dragVFlash;
    this.flContent = flContent;
    this.flSeekView = flSeekView;
    this.ivBlock = ivBlock;
    this.ivCover = ivCover;
    this.seekbar = seekbar;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding with addView means bind gets the LinearLayout root rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks: drag_v_flash, fl_content, fl_seek_view, iv_block, iv_cover, seekbar,
    // tv_tips1, tv_tips2; id always holds the one being checked.
    missingId: {
      id = R.id.drag_v_flash;
      View dragVFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragVFlash == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_seek_view;
      FrameLayout flSeekView = ViewBindings.findChildViewById(rootView, id);
      if (flSeekView == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      DiyStyleTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the return type of getRoot.
      return new LayoutDragViewBinding((LinearLayout) rootView, dragVFlash, flContent, flSeekView,
          ivBlock, ivCover, seekbar, tvTips1, tvTips2);
    }
    // Example: if every view up to seekbar is found but tv_tips1 is absent, id is R.id.tv_tips1
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
