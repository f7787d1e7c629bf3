/*
 * Binds the item_msg_comment_reply layout: a ShapeableImageView and four TextViews under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child id in a fixed order and either returns a binding holding all of them or
 * throws naming the first absent id. The fields are final, so they always refer to the one tree
 * that was bound.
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

public final class ItemMsgCommentReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  public ItemMsgCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUser, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReplyContent, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater build layout params from it, while
    // attaching is left to addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_msg_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iv_user, tv_like_count, tv_reply_content, tv_time, tv_user, and id is assigned
    // before each so that a break leaves the failing id in it.
    missingId: {
      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMsgCommentReplyBinding((ConstraintLayout) rootView, ivUser, tvLikeCount,
          tvReplyContent, tvTime, tvUser);
    }
    // Example: iv_user is found but tv_like_count is absent, so id is R.id.tv_like_count and the
    // message ends with its name in package:id/tv_like_count form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
