/*
 * Holds direct references to the email field, top space and confirm text of one inflated
 * activity_bind_email tree, so callers do not have to look them up again. Both inflate overloads
 * end in bind. bind looks up each child by id and either builds the binding or throws an exception
 * that names the first id it could not find.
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

import com.md.playlet.feature.account.R;

/**
 * Binds activity_bind_email; confirmText is tv_confirm.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * The same root that bind received; getRoot hands this instance back unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView confirmText;

  public ActivityBindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull Space topSpace, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.topSpace = topSpace;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns the layout's own root; the
    // parent only supplies layout params, and attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it holding exactly the missing id; if both
    // et_email and tv_confirm are absent, et_email is reported because it is checked first.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBindEmailBinding((ConstraintLayout) rootView, etEmail, topSpace, confirmText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
