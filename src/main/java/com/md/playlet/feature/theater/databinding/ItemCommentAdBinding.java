/*
 * Binds the comment ad item layout: a ConstraintLayout root holding a frame container for ad
 * content and a close image. inflate builds item_comment_ad and passes it to bind, which requires
 * both ids and returns a binding exposing them.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemCommentAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCommentAdContainer;

  @NonNull
  public final ImageView ivCommentAdClose;

  public ItemCommentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCommentAdContainer, @NonNull ImageView ivCommentAdClose) {
    this.rootView = rootView;
    this.flCommentAdContainer = flCommentAdContainer;
    this.ivCommentAdClose = ivCommentAdClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root still takes layout params from
    // parent, and addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // The container is checked before the close image, so when both are missing the message names
    // fl_comment_ad_container.
    missingId: {
      id = R.id.fl_comment_ad_container;
      FrameLayout flCommentAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_comment_ad_close;
      ImageView ivCommentAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAdClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCommentAdBinding((ConstraintLayout) rootView, flCommentAdContainer,
          ivCommentAdClose);
    }
    // getResourceName converts the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
