/*
 * Gives typed access to the dislike screen's back icon, refresh layout and its edit, select-all
 * and unblock texts, all drawn from one inflated activity_dislike tree. The inflate overloads
 * create the tree and pass its root to bind. bind checks the five children in order and either
 * builds the binding or throws with the name of the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_dislike: back, edit, select-all and unblock controls over the refresh layout that holds the list.
 */
public final class ActivityDislikeBinding implements ViewBinding {
  /**
   * The tree root given to bind; every other field is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvUnblock;

  public ActivityDislikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvEdit,
      @NonNull TextView tvSelectAll, @NonNull TextView tvUnblock) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvUnblock = tvUnblock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout root itself; attaching
    // happens only through addView below, and that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDislikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Before each search, id is overwritten with the id about to be searched, so a break reports
    // exactly the missing one; if tv_edit and tv_unblock are both absent, tv_edit is named because
    // it is checked earlier.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_unblock;
      TextView tvUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblock == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityDislikeBinding((ConstraintLayout) rootView, ivBack, smartRefreshLayout, tvEdit, tvSelectAll, tvUnblock);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
