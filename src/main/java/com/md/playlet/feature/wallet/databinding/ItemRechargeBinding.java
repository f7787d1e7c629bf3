/*
 * Binds one recharge option row: amount, coin, additional-coin and discount labels. inflate builds
 * it, optionally under a parent, and bind resolves the four labels in order. It throws a
 * NullPointerException carrying the resource name of the first missing ID, so a built binding's
 * fields are never null.
 */
package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.wallet.R;

/**
 * View Binding class for R.layout.item_recharge.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdditionalCoin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDiscount;

  public ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdditionalCoin, @NonNull TextView tvAmount, @NonNull TextView tvCoin, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.tvAdditionalCoin = tvAdditionalCoin;
    this.tvAmount = tvAmount;
    this.tvCoin = tvCoin;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that container without adding it to it. Only
    // attachToParent true adds it below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups; its id names it in the exception.
    int id;
    // The order is tv_additional_coin, tv_amount, tv_coin, tv_discount. For example, if tv_coin is
    // absent, id was last set to it and the message names it, even when tv_discount is also
    // absent.
    missingId: {
      id = R.id.tv_additional_coin;
      TextView tvAdditionalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCoin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRechargeBinding((ConstraintLayout) rootView, tvAdditionalCoin, tvAmount, tvCoin, tvDiscount);
    }
    // The name comes from the same resources the root was inflated with, so it reads as the
    // package-qualified ID rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
