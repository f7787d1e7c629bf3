/*
 * Binds the dialog_programs layout: a ConstraintLayout root holding a nested bottom layout, an
 * avatar image, a top-line image, two RecyclerViews and four texts. inflate creates the tree and
 * passes its root to bind. bind resolves nine ids in a fixed order and either builds the binding
 * with all of them or throws an exception naming the first one missing. Every view that bind looks
 * up is also stored as a field, so no lookup here is a bare presence check.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.theater.R;

public final class DialogProgramsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested ConstraintLayout, found through the root, so it must sit somewhere below rootView for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Declared as ShapeableImageView, so the view under iv_avatar must be that class or a subclass;
   * a plain ImageView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView topLineImage;

  /**
   * rv_program_list and rv_program_title are resolved independently, so each list can be set up on
   * its own.
   */
  @NonNull
  public final RecyclerView programListView;

  @NonNull
  public final RecyclerView programTitleView;

  @NonNull
  public final TextView batchPurchaseText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the given views unchecked; bind is the path that guarantees they all come from one
   * tree.
   */
  public DialogProgramsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView topLineImage, @NonNull RecyclerView programListView,
      @NonNull RecyclerView programTitleView, @NonNull TextView batchPurchaseText,
      @NonNull TextView confirmText, @NonNull TextView nicknameText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
    this.topLineImage = topLineImage;
    this.programListView = programListView;
    this.programTitleView = programTitleView;
    this.batchPurchaseText = batchPurchaseText;
    this.confirmText = confirmText;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root; with attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the failing id survives the break; with
    // bottom_layout and tv_time both missing, only bottom_layout is reported because it is checked
    // first.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView topLineImage = ViewBindings.findChildViewById(rootView, id);
      if (topLineImage == null) {
        break missingId;
      }

      id = R.id.rv_program_list;
      RecyclerView programListView = ViewBindings.findChildViewById(rootView, id);
      if (programListView == null) {
        break missingId;
      }

      id = R.id.rv_program_title;
      RecyclerView programTitleView = ViewBindings.findChildViewById(rootView, id);
      if (programTitleView == null) {
        break missingId;
      }

      id = R.id.tv_batch_purchase;
      TextView batchPurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (batchPurchaseText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogProgramsBinding((ConstraintLayout) rootView, bottomLayout, avatarImage,
          topLineImage, programListView, programTitleView, batchPurchaseText, confirmText,
          nicknameText, timeText);
    }
    // Converts the numeric id to its readable package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
