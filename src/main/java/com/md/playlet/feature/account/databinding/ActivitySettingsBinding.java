/*
 * Wraps one inflation of the settings layout so callers can reach its sign-out text view and its
 * list without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind checks the two required children in order and either builds the binding or throws.
 * The constructor only stores references, so instances made through inflate or bind are the ones
 * known to be complete.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_settings: the settings list and the sign-out button.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSignOut,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, so the view tree and the fields below belong to the
    // same inflation.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent, while attaching is left to the explicit addView below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sign_out;
      TextView btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnSignOut, recyclerView);
    }
    // Reached only through a break, with id still holding the lookup that failed: if btn_sign_out
    // is absent, recyclerView is never searched and the message names btn_sign_out in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
