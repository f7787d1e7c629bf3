/*
 * Holds the views of one top-level comment row in a message detail: the user image, the user name,
 * the time, the comment text and the like count. inflate creates the row and passes its root to
 * bind. bind searches five ids in a fixed order and stops at the first missing one to throw, so a
 * returned binding never has a null field. Like-count updates go through tvLikeCount in place,
 * since the field cannot be reassigned.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.md.playlet.feature.account.R;

/**
 * Binds item_msg_comment_content: one top-level comment of a message detail.
 */
public final class ItemMsgCommentContentBinding implements ViewBinding {
  /**
   * Root of the comment row; the five views below are found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  public ItemMsgCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUser, @NonNull TextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind was given.
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; attaching is a separate step below, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.item_msg_comment_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv_user, tv_content, tv_like_count, tv_time, tv_user; the first null fixes the
      // id named in the error.
      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_like_count is the first missing view, iv_user and tv_content are discarded, the last
      // two ids are never searched, and the message names tv_like_count.
      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemMsgCommentContentBinding((ConstraintLayout) rootView, ivUser, tvContent, tvLikeCount, tvTime, tvUser);
    }
    // id still holds the failed lookup; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
