/*
 * Binds the layout_edit_password layout, which is inflated straight into a caller's ViewGroup
 * rather than under a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent. bind looks up et_password, iv_clear and
 * tv_show_pwd in that order and throws naming the first absent id.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;

public final class LayoutEditPasswordBinding implements ViewBinding {
  /**
   * A plain View, since the root is whatever container the views were inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvShowPwd;

  public LayoutEditPasswordBinding(@NonNull View rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivClear, @NonNull TextView tvShowPwd) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClear = ivClear;
    this.tvShowPwd = tvShowPwd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so parent is the tree bind must search.
    inflater.inflate(R.layout.layout_edit_password, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEditPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd;
      TextView tvShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPwd == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a View.
      return new LayoutEditPasswordBinding(rootView, etPassword, ivClear, tvShowPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
