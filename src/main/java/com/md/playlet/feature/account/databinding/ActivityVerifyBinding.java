/*
 * Holds the five views of the verification-code layout for one inflation: the code field, a
 * spacer, the title and the done and resend text views. inflate creates the view tree and defers
 * to bind. bind looks up each id in a fixed order and stops at the first one missing, so a binding
 * only exists when every field is non-null. Callers read the public final fields directly; none of
 * them can be reassigned after construction.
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
 * Binds activity_verify: the code field with its resend and done buttons.
 */
public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  public ActivityVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull Space topSpace, @NonNull TextView tvDone, @NonNull TextView tvResend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.topSpace = topSpace;
    this.tvDone = tvDone;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the ConstraintLayout root given to bind, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params here; attaching waits
    // for the attachToParent check so it happens exactly once.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The Space is required like the others even though it draws nothing; removing it from the
      // layout makes bind throw.
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // If tv_done is the first id missing, et_code and top_space have already been found,
      // tv_resend and tv_title are never searched, and id still equals R.id.tv_done when the break
      // lands below.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, etCode, topSpace, tvDone, tvResend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
