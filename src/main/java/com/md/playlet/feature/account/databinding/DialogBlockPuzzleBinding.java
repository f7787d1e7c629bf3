/*
 * Ties the slider puzzle dialog's views together for one inflation: the custom DragImageView that
 * holds the puzzle, the delete image and the refresh text view. inflate creates the tree and
 * passes its root to bind. bind resolves the three ids in order and either returns a complete
 * binding or throws a NullPointerException naming the first missing id. Code that drives the
 * puzzle reaches it through dragView instead of searching for it again.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.widget.DragImageView;

import com.md.playlet.feature.account.R;

/**
 * Binds dialog_block_puzzle: the slider puzzle with its close and refresh controls.
 */
public final class DialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragImageView dragView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvRefresh;

  public DialogBlockPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragImageView dragView, @NonNull ImageView ivDelete, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivDelete = ivDelete;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same root object bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because adding happens below; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_block_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockPuzzleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dragView;
      // The generic lookup is an unchecked cast, so if this id belongs to a view that is not a
      // DragImageView the assignment throws ClassCastException instead of reaching the null check.
      DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // If iv_delete is missing, dragView was found but is discarded, tv_refresh is never searched
      // and the exception names iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogBlockPuzzleBinding((ConstraintLayout) rootView, dragView, ivDelete, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
