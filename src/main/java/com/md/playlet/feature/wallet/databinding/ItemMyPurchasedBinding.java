/*
 * Binds one purchased-series row of the wallet lists: cover and status images plus title,
 * pay-content and update-status labels. inflate builds the row, optionally under a parent, and
 * bind resolves the five children in a fixed order, throwing on the first one missing. A built
 * binding never holds null views, and its final fields are filled once by the constructor.
 */
package com.md.playlet.feature.wallet.databinding;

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

import com.md.playlet.feature.wallet.R;

/**
 * View Binding class for R.layout.item_my_purchased.
 */
public final class ItemMyPurchasedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateStatus;

  public ItemMyPurchasedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivStatus, @NonNull TextView tvPayContent, @NonNull TextView tvTitle, @NonNull TextView tvUpdateStatus) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.tvPayContent = tvPayContent;
    this.tvTitle = tvTitle;
    this.tvUpdateStatus = tvUpdateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params that fit the container without attaching.
    // addView below attaches only when asked, and the parent must then not be null.
    View root = inflater.inflate(R.layout.item_my_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPurchasedBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups; its id names it in the exception.
    int id;
    // Lookups run iv_image, iv_status, tv_pay_content, tv_title, then tv_update_status, and id
    // tracks the current one. The exception therefore reports the first gap: for example,
    // tv_pay_content when both images exist but it does not.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemMyPurchasedBinding((ConstraintLayout) rootView, ivImage, ivStatus, tvPayContent, tvTitle, tvUpdateStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
