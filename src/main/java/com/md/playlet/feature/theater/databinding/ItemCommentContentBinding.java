/*
 * Binds the comment content item layout, exposing the commenter's avatar, name, text, time and
 * like count over a ConstraintLayout root. inflate creates item_comment_content and hands it to
 * bind, which finds five ids in order and passes the views to the constructor. bind can also be
 * called on a view inflated elsewhere.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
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

public final class ItemCommentContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * userAvatar is bound from R.id.iv_user and tvUserName from R.id.tv_user, so the field names
   * differ from the ids that a layout change must keep.
   */
  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments are stored unchecked; bind supplies views that were each found under the root.
   */
  public ItemCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView userAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens through addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // The lookup order is iv_user, tv_content, tv_like_count, tv_time, tv_user; a layout missing
    // both tv_time and tv_user reports tv_time, because the break happens before tv_user is tried.
    missingId: {
      id = R.id.iv_user;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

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
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemCommentContentBinding((ConstraintLayout) rootView, userAvatar, tvContent,
          tvLikeCount, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
