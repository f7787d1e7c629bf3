/*
 * Binds the layout_register_gift layout: an ImageView and two TextViews under a ConstraintLayout
 * root, with tv_confirm and tv_gift_desc exposed as confirm and giftDesc. inflate builds the tree
 * and passes it to bind, which checks iv_gift, tv_confirm and tv_gift_desc in order and throws a
 * NullPointerException naming the first missing id.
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

import com.md.playlet.feature.account.R;

public final class LayoutRegisterGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView giftDesc;

  public LayoutRegisterGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView giftDesc) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.giftDesc = giftDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView only when attachToParent is true, so bind always receives the
    // ConstraintLayout itself; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutRegisterGiftBinding((ConstraintLayout) rootView, confirm, giftDesc);
    }
    // Example: if tv_confirm is absent, id is R.id.tv_confirm and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
