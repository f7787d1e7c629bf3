/*
 * Gives typed access to the registration screen's agreement checkbox and text, account and invite
 * code fields, two password fields, top space and confirm text, all from one inflated
 * activity_register tree. Both inflate overloads hand the root to bind. bind resolves the eight
 * children in a fixed order and either returns a filled binding or throws with the resource name
 * of the first absent id. The fields are final and non-null once built.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds activity_register: email, password, confirm and invite code fields with the agreement line.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under cb_agreement; it is the first child that bind checks.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Looked up under et_account, and etInviteCode under et_invite_code.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etInviteCode;

  /**
   * etPasswordLayout and etPasswordLayout2 come from et_password_layout and et_password_layout2,
   * both typed as the custom EditPasswordLayout.
   */
  @NonNull
  public final EditPasswordLayout etPasswordLayout;

  @NonNull
  public final EditPasswordLayout etPasswordLayout2;

  @NonNull
  public final Space topSpace;

  /**
   * tvAgreement and tvConfirm are looked up under tv_agreement and tv_confirm and are the last two
   * children checked.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull EditText etAccount, @NonNull EditText etInviteCode,
      @NonNull EditPasswordLayout etPasswordLayout, @NonNull EditPasswordLayout etPasswordLayout2,
      @NonNull Space topSpace, @NonNull TextView tvAgreement, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etInviteCode = etInviteCode;
    this.etPasswordLayout = etPasswordLayout;
    this.etPasswordLayout2 = etPasswordLayout2;
    this.topSpace = topSpace;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root instead of the parent;
    // addView attaches it below only when attachToParent is true, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break reports exactly the missing view; if et_invite_code
    // and tv_agreement are both absent, et_invite_code is named because it comes earlier in the
    // order.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbAgreement, etAccount, etInviteCode, etPasswordLayout, etPasswordLayout2, topSpace, tvAgreement, tvConfirm);
    }
    // getResourceName turns the numeric id into its full name so the message identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
