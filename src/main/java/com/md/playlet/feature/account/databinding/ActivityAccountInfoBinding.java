/*
 * Holds typed references to the views of the account-info screen layout. Either inflate method
 * inflates activity_account_info and hands the root to bind. bind looks up each required child by
 * id and either builds the binding or throws, naming the first id it could not find. getRoot
 * returns the same ConstraintLayout that bind was given.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_account_info: avatar, nickname field and gender choice; saveText is tv_save.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final RadioButton tvFemale;

  @NonNull
  public final RadioButton tvMale;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final RadioButton tvSecrecy;

  public ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClear,
      @NonNull RadioGroup genderGroup, @NonNull Space topSpace, @NonNull RadioButton tvFemale,
      @NonNull RadioButton tvMale, @NonNull TextView saveText, @NonNull RadioButton tvSecrecy) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.genderGroup = genderGroup;
    this.topSpace = topSpace;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.saveText = saveText;
    this.tvSecrecy = tvSecrecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so a non-null parent
    // still supplies layout params to the root. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so the break leaves it on the view that failed.
    // Lookups run in field order, so if both et_name and tv_save are absent, the exception names
    // et_name.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.radio_group_gender;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_female;
      RadioButton tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      RadioButton tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_secrecy;
      RadioButton tvSecrecy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecrecy == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, etName, ivAvatar, ivClear, genderGroup, topSpace, tvFemale, tvMale, saveText, tvSecrecy);
    }
    // getResourceName gives the full "package:id/entry" form, so the message names the absent view
    // by its layout id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
