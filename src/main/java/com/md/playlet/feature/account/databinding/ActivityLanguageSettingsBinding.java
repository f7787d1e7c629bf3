/*
 * Binds the language settings screen's follow-system switch and list from one inflated
 * activity_language_settings tree. Both inflate overloads hand the root to bind. bind finds each
 * child by id in turn and either returns the binding or throws naming the first missing id.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_language_settings: the follow-system switch and the language list.
 */
public final class ActivityLanguageSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under id btn_switch_follow_system; the field name differs from the id.
   */
  @NonNull
  public final SwitchCompat followSystemSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLanguageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat followSystemSwitch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.followSystemSwitch = followSystemSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns the layout root and not the
    // parent; when attachToParent is true, addView attaches the root below, so the parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched, so a break reports it; the switch is checked before
    // the list, so if both are absent the switch is named.
    missingId: {
      id = R.id.btn_switch_follow_system;
      SwitchCompat followSystemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followSystemSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityLanguageSettingsBinding((ConstraintLayout) rootView, followSystemSwitch, recyclerView);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
