/*
 * Binds the reset-password screen's account field, two password fields, top space and confirm text
 * from one inflated activity_reset_password tree. Both inflate overloads end in bind. bind
 * resolves the five children in order and either builds the binding or throws naming the first id
 * it could not find. Every field is final and non-null after construction.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.widget.EditPasswordLayout;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_reset_password: email, new password and confirm fields.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under et_account; it is the first child that bind checks.
   */
  @NonNull
  public final EditText etAccount;

  /**
   * etPasswordLayout and etPasswordLayout2 are looked up under et_password_layout and
   * et_password_layout2 and share the custom EditPasswordLayout type.
   */
  @NonNull
  public final EditPasswordLayout etPasswordLayout;

  @NonNull
  public final EditPasswordLayout etPasswordLayout2;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvConfirm;

  public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditPasswordLayout etPasswordLayout,
      @NonNull EditPasswordLayout etPasswordLayout2, @NonNull Space topSpace,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPasswordLayout = etPasswordLayout;
    this.etPasswordLayout2 = etPasswordLayout2;
    this.topSpace = topSpace;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root itself; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id, so a break leaves id on the view that was not found; with
    // et_account and tv_confirm both missing, et_account is reported because it is checked first.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password_layout;
      EditPasswordLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.et_password_layout2;
      EditPasswordLayout etPasswordLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout2 == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast throws ClassCastException unless the root
      // is a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, etAccount, etPasswordLayout, etPasswordLayout2, topSpace, tvConfirm);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
