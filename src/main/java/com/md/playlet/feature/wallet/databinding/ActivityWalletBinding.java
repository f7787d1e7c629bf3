/*
 * Binds the wallet screen layout: the top space, the balance and recharge labels, and the record
 * pager. inflate creates the tree under an optional parent and passes it to bind, which resolves
 * the four required children in a fixed order and throws on the first one missing. A returned
 * binding therefore never holds a null view, and getRoot gives the ConstraintLayout to display.
 */
package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.md.playlet.feature.wallet.R;

/**
 * View Binding class for R.layout.activity_wallet: the balance, the recharge button and the pager
 * of record tabs below the top space.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpace, @NonNull TextView tvBalance, @NonNull TextView tvRecharge, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached, and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build the root's layout params, while false defers attachment to
    // the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups; its id names it in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set. For
    // example, a layout lacking tv_recharge reports that ID, since top_space and tv_balance were
    // found first.
    missingId: {
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, topSpace, tvBalance, tvRecharge, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
